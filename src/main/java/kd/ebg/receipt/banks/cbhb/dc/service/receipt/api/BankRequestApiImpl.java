/*
 * Sends the given request string unchanged through the AbstractBankReceiptImpl flow with the
 * factory's inherited settings. parse reports every reply as a success holding the raw response
 * text, so any check of the bank's response code is left to the caller.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.api;

import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

public class BankRequestApiImpl extends AbstractBankReceiptImpl implements IBankReceipt {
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
    public String pack(BankReceiptRequest bankReceiptRequest) {
        return bankReceiptRequest.getRequestStr();
    }

    @Override
    public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String responseStr) {
        // Even an empty reply counts as a success here; ResponseParser rejects an empty string
        // later.
        return BankReceiptResponseEB.success(responseStr);
    }
}
