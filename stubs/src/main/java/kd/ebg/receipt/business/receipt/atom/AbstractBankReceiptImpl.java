// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.business.receipt.atom;

import java.io.IOException;

import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

public abstract class AbstractBankReceiptImpl implements IBankReceipt {
    /** Sends pack(request) to the bank's front-end and returns parse(request, reply). */
    @Override
    public BankReceiptResponseEB doBiz(BankReceiptRequest bankReceiptRequest) {
        ConnectionFactory factory = new ConnectionFactory();
        configFactory(factory);
        try {
            return parse(bankReceiptRequest, factory.send(pack(bankReceiptRequest)));
        } catch (IOException e) {
            throw new ReceiptException(e.toString());
        }
    }

    /** The front-end's host and XML port, from the settings receipt.front.host and receipt.front.port. */
    public void configFactory(ConnectionFactory factory) {
        factory.setHost(System.getProperty("receipt.front.host"));
        factory.setPort(System.getProperty("receipt.front.port"));
    }
}
