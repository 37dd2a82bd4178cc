/*
 * Parses the GBK XML that RequestPacker builds. It checks the head both transactions share
 * (transaction code, CifNo, UserId, a 14-digit RequestTime and a non-empty ClientSeqno) and then
 * each body's fields.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.junit.Test;

public class RequestPackerTest {
    /**
     * Asserts on the shared head and returns it, so a caller can compare the ClientSeqno of two
     * requests.
     */
    private static Element readHead(Element CBHB, String transCode) {
        Element head = CBHB.getChild("head");
        assertEquals(transCode, head.getChildText("TransCode"));
        assertEquals("C001", head.getChildText("CifNo"));
        assertEquals("U01", head.getChildText("UserId"));
        assertTrue(head.getChildText("RequestTime").matches("\\d{14}"));
        assertTrue(!head.getChildText("ClientSeqno").isEmpty());
        return head;
    }

    @Test
    public void detailPackQueriesOneDayOfAnAccount() {
        // The payer and payee differ here, so the assertions show which argument lands in which
        // tag.
        String request = RequestPacker.detailPack("6222", "6333", "20261201", "C001", "U01");
        assertTrue(request.contains("encoding=\"GBK\""));
        Element CBHB = JDomUtils.str2DocGBK(request).getRootElement();
        Element head = readHead(CBHB, "EDSQ01");
        Element body = CBHB.getChild("body");
        // One date fills both BeginDate and EndDate, so each call covers exactly one day.
        assertEquals("20261201", body.getChildText("BeginDate"));
        assertEquals("20261201", body.getChildText("EndDate"));
        assertEquals("6222", body.getChildText("PayErAccNo"));
        assertEquals("6333", body.getChildText("PayEeAccNo"));
        // Two requests built back to back must carry different ClientSeqno values.
        Element next = readHead(JDomUtils.str2DocGBK(RequestPacker.detailPack("6222", "6333", "20261201", "C001", "U01")).getRootElement(), "EDSQ01");
        assertNotEquals(head.getChildText("ClientSeqno"), next.getChildText("ClientSeqno"));
    }

    @Test
    public void receiptPackTakesCifNoFirstAndUserIdLast() {
        // Arguments go in the order cifNo, print task id, vouch type, userId. readHead's checks
        // for C001 and U01 would catch the first and last arguments being swapped.
        Element CBHB = JDomUtils.str2DocGBK(RequestPacker.receiptPack("C001", "R0001", "pdf", "U01")).getRootElement();
        readHead(CBHB, "EDSQ02");
        assertEquals("R0001", CBHB.getChild("body").getChildText("PRINTTASKID"));
        assertEquals("pdf", CBHB.getChild("body").getChildText("VOUCH_TYPE"));
    }
}
