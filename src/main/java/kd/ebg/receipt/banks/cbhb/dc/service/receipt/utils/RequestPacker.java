/*
 * Builds GBK-encoded XML requests with root CBHB, a shared head and a body specific to the
 * transaction. detailPack (code EDSQ01) queries by date and by payer and payee accounts, and
 * receiptPack (code EDSQ02) queries by print task id and voucher type. Both get their head from
 * getRequestHeadPacker, which stamps a new sequence value and the current time on each call.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kd.ebg.egf.common.framework.frame.Sequence;
import kd.ebg.egf.common.utils.xml.JDomUtils;
import kd.ebg.receipt.common.framework.receipt.util.JDomExtUtils;

import org.jdom2.Document;
import org.jdom2.Element;

public class RequestPacker {

    public static String detailPack(String PayErAccNo, String PayEeAccNo, String transDate, String cifNo, String userId) {

        Element CBHB = new Element("CBHB");
        JDomUtils.addChild(CBHB, getRequestHeadPacker("EDSQ01",cifNo,userId));
        Element body = JDomUtils.addChild(CBHB, "body");
        // BeginDate and EndDate both take transDate, so each query spans a single day.
        JDomUtils.addChild(body, "BeginDate", transDate);
        JDomUtils.addChild(body, "EndDate", transDate);
        JDomUtils.addChild(body, "PayErAccNo", PayErAccNo);
        JDomUtils.addChild(body, "PayEeAccNo", PayEeAccNo);
        // PageNo, NumOfPage and VunchType are sent as empty elements, so no paging is requested.
        JDomUtils.addChild(body, "PageNo", "");
        JDomUtils.addChild(body, "NumOfPage", "");
        JDomUtils.addChild(body, "VunchType", "");

        return JDomUtils.doc2StrGBK(new Document(CBHB));
    }


    /**
     * Takes printTaskId and vouch_Type, the same values ResponseParser.detailParser collects from
     * each record of a detail reply.
     */
    public static String receiptPack(String cifNo,String printTaskId,String vouch_Type,String userId) {

        Element CBHB = new Element("CBHB");
        JDomUtils.addChild(CBHB, getRequestHeadPacker("EDSQ02",cifNo,userId));
        Element body = JDomUtils.addChild(CBHB, "body");
        JDomUtils.addChild(body, "PRINTTASKID", printTaskId);
        JDomUtils.addChild(body, "VOUCH_TYPE", vouch_Type);


        return JDomUtils.doc2StrGBK(new Document(CBHB));
    }

    public static Element getRequestHeadPacker(String transCode, String cifNo, String userId) {
        String clientSeqno = Sequence.genSequence();
        // RequestTime is 14 digits of local clock time, with no separators, down to the second.
        String dateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

        Element head = new Element("head");
        JDomExtUtils.addChild(head, "Locale", "zh_CN");
        JDomExtUtils.addChild(head, "RequestTime", dateTime);
        // The response-side fields (RespondTime, BankSeqno, RespondCode, RespondInfo and the
        // record counters) go out empty. ResponseParser later reads RespondCode and RespondInfo
        // from the head of the reply.
        JDomExtUtils.addChild(head, "RespondTime", "");
        JDomExtUtils.addChild(head, "UserId", userId);
        JDomExtUtils.addChild(head, "CifNo", cifNo);
        JDomExtUtils.addChild(head, "TransCode", transCode);
        JDomExtUtils.addChild(head, "ClientSeqno", clientSeqno);
        JDomExtUtils.addChild(head, "RecordIndex","");
        JDomExtUtils.addChild(head, "RecordMax", "");
        JDomExtUtils.addChild(head, "BankSeqno","");
        JDomExtUtils.addChild(head, "RespondCode","");
        JDomExtUtils.addChild(head, "RespondInfo", "");
        JDomExtUtils.addChild(head, "RecordTotal", "");
        JDomExtUtils.addChild(head, "RecordCount", "");
        JDomExtUtils.addChild(head, "TransPatches", "");

        return head;
    }
}
