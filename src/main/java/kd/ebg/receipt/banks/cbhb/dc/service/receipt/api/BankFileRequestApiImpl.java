/*
 * Sends a ready-made file download request through the AbstractBankReceiptImpl flow. pack passes
 * the request string through unchanged, parse wraps whatever came back as a success, and
 * configFactory points the connection at the receipt file port.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.api;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.common.framework.context.RequestContextUtils;

public class BankFileRequestApiImpl extends AbstractBankReceiptImpl implements IBankReceipt {
    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        // The port comes from the running parameter receipt_file_port, which
        // SocketUtils.sendDownloadRequest sets just before calling doBiz. That order must be kept
        // so this read sees the port meant for this download.
        String receiptFilePort = RequestContextUtils.getRunningParam("receipt_file_port");
        factory.setPort(receiptFilePort);
    }

    @Override
    public String pack(BankReceiptRequest bankReceiptRequest) {
        return bankReceiptRequest.getRequestStr();
    }

    @Override
    public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String responseStr) {
        // The bank's reply code is not examined here; ResponseParser.downloadParser reads a code
        // from a download reply at fixed positions.
        return BankReceiptResponseEB.success(responseStr);
    }
}
