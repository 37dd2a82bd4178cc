// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.receipt.business.receipt.atom;

import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;

public interface IBankReceipt {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();

    String pack(BankReceiptRequest bankReceiptRequest);

    BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String responseStr);

    BankReceiptResponseEB doBiz(BankReceiptRequest bankReceiptRequest);
}
