/*
 * Holds the bank-specific business settings for the CBHB_DC bank version as public fields. Each
 * field is marked with EBConfigMark so the framework's configuration support can describe it, and
 * plain getters and setters expose the fields.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt;

import kd.ebg.receipt.common.framework.receipt.constant.ConfigDataType;
import kd.ebg.receipt.common.framework.receipt.constant.ConfigType;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMarkType;

@EBConfigMarkType(configType = ConfigType.BANKBUSINESS, bankVersionID = "CBHB_DC")
public class CbhbDcCommConfig {

    @EBConfigMark(name = "CifNo", configName = "", dataType = ConfigDataType.TEXT, defaultValue = "", desc = "", required = true)
    public String cifNo;

    @EBConfigMark(name = "userID", configName = "", dataType = ConfigDataType.TEXT, defaultValue = "", desc = "", required = true)
    public String userID;

    /**
     * The default is declared as text even though the field is an int. The name receipt_file_port
     * matches the running parameter that BankFileRequestApiImpl.configFactory reads as its
     * connection port.
     */
    @EBConfigMark(name = "receipt_file_port", configName = "", dataType = ConfigDataType.TEXT, defaultValue = "55577", desc = "", required = true)
    public int receiptFilePort;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCifNo() {
        return cifNo;
    }

    public void setCifNo(String cifNo) {
        this.cifNo = cifNo;
    }

    public int getReceiptFilePort() {
        return receiptFilePort;
    }

    public void setReceiptFilePort(int receiptFilePort) {
        this.receiptFilePort = receiptFilePort;
    }
}
