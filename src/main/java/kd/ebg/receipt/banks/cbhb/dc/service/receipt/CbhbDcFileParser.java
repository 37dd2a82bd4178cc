/*
 * Exposes CBHB_DC receipt file fields by position from values that AbstractFileParser has already
 * parsed: account, date, receipt number and amount at 0 to 3. getFileSplit supplies the underscore
 * separator.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt;

import java.time.LocalDate;

import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.receipt.common.framework.receipt.parse.impl.AbstractFileParser;

public class CbhbDcFileParser extends AbstractFileParser  {
    public String getAccNo() {
        return getParsedString(0);
    }

    public LocalDate getDate() {
        return LocalDateUtil.parserDate(getParsedString(1));
    }

    public String getReceiptNo() {
        return getParsedString(2);
    }
    /**
     * The amount is returned as raw text and is not converted to a number.
     */
    public String getAmount() {
        return getParsedString(3);
    }

    public String getFileSplit() {
        //指定处理的文件分隔符：下划线
        return "_";
    }

    public String getBankVersion() {
        return "CBHB_DC";
    }
}
