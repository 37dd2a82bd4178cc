/*
 * Feeds hand-built GBK replies to ResponseParser. detailParser must append one map per Record to
 * the caller's list and return that same list, and receiptParser must give the body's fields by
 * tag. downloadParser must read the code that follows the six-character FILED3 frame. An empty
 * reply or any code other than 000000 must throw ReceiptException.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

import org.junit.Test;

public class ResponseParserTest {
    /**
     * Every reply carries RespondInfo "bad day", so the error tests can check that both the code
     * and the info reach the exception message.
     */
    private static String reply(String code, String body) {
        return "<?xml version=\"1.0\" encoding=\"GBK\"?><CBHB><head><RespondCode>" + code
                + "</RespondCode><RespondInfo>bad day</RespondInfo></head><body>" + body + "</body></CBHB>";
    }

    private static String record(String id, String amount) {
        return "<Record><PrintTaskId>" + id + "</PrintTaskId><Amount>" + amount + "</Amount><Vouch_Type>pdf</Vouch_Type></Record>";
    }

    @Test
    public void detailParserAppendsOneMapPerRecord() {
        List<Map<String, String>> list = new ArrayList<>();
        // The list starts with one map, so a size of 3 after two records shows entries are
        // appended rather than the list being replaced; the identity check shows the same list is
        // returned.
        list.add(new HashMap<>());
        String response = reply("000000", "<PrintTaskList>" + record("R1", "1.00") + record("R2", "2.50") + "</PrintTaskList>");
        assertTrue(list == ResponseParser.detailParser(response, list));
        assertEquals(3, list.size());
        // In detailParser's maps the tags get a lowercase first letter: PrintTaskId becomes
        // printTaskId and Vouch_Type becomes vouch_Type.
        assertEquals("R2", list.get(2).get("printTaskId"));
        assertEquals("2.50", list.get(2).get("amount"));
        assertEquals("pdf", list.get(2).get("vouch_Type"));
    }

    @Test
    public void emptyRepliesAndErrorCodesThrow() {
        // An empty string must give ReceiptException, not an XML parsing error.
        assertThrows(ReceiptException.class, () -> ResponseParser.detailParser("", new ArrayList<>()));
        ReceiptException e = assertThrows(ReceiptException.class, () -> ResponseParser.detailParser(reply("E10001", ""), new ArrayList<>()));
        assertTrue(e.getMessage().contains("E10001") && e.getMessage().contains("bad day"));
        assertThrows(ReceiptException.class, () -> ResponseParser.receiptParser(""));
        e = assertThrows(ReceiptException.class, () -> ResponseParser.receiptParser(reply("E10002", "")));
        assertTrue(e.getMessage().contains("E10002") && e.getMessage().contains("bad day"));
    }

    @Test
    public void receiptParserGivesTheFileName() {
        // Unlike detailParser, receiptParser keeps the tag names as they are, HLOGN and PDFUrl.
        Map<String, String> map = ResponseParser.receiptParser(reply("000000", "<HLOGN>R1</HLOGN><PDFUrl>a_1.pdf</PDFUrl>"));
        assertEquals("R1", map.get("HLOGN"));
        assertEquals("a_1.pdf", map.get("PDFUrl"));
    }

    @Test
    public void downloadParserReadsTheCodeAfterTheFrame() {
        // FILED3 followed by 000000 is the only success. The numeric 999999 and the letter codes
        // E20001 and E10000 all throw, each named in the message.
        ResponseParser.downloadParser("FILED3000000");
        assertTrue(assertThrows(ReceiptException.class, () -> ResponseParser.downloadParser("FILED3999999")).getMessage().contains("999999"));
        assertTrue(assertThrows(ReceiptException.class, () -> ResponseParser.downloadParser("FILED3E20001")).getMessage().contains("E20001"));
        assertTrue(assertThrows(ReceiptException.class, () -> ResponseParser.downloadParser("FILED3E10000")).getMessage().contains("E10000"));
    }
}
