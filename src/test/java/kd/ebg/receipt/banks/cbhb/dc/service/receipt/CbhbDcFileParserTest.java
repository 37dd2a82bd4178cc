/*
 * Checks that a name shaped account_yyyyMMdd_receiptNo_amount.pdf yields its four parts, with the
 * date as a LocalDate and the amount kept as the text "150.00".
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;

import org.junit.Test;

public class CbhbDcFileParserTest {
    @Test
    public void readsAccountDateReceiptNumberAndAmount() {
        CbhbDcFileParser parser = new CbhbDcFileParser();
        parser.parse("6222020200001234_20261201_R0001_150.00.pdf");
        assertEquals("6222020200001234", parser.getAccNo());
        assertEquals(LocalDate.of(2026, 12, 1), parser.getDate());
        assertEquals("R0001", parser.getReceiptNo());
        assertEquals("150.00", parser.getAmount());
    }
}
