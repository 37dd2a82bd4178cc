/*
 * Checks bank replies and pulls out their fields. detailParser and receiptParser parse a GBK XML
 * reply and throw ReceiptException unless head/RespondCode is exactly 000000; only then do they
 * read the body. downloadParser reads a plain-text file-channel reply by fixed character
 * positions. Failures are always reported by throwing, never by a return value.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.utils.xml.JDomUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;
import kd.ebg.receipt.common.framework.receipt.util.JDomExtUtils;

import org.jdom2.Element;

public class ResponseParser {
    private static EBGLogger log = EBGLogger.getInstance().getLogger(ResponseParser.class);



    public static List<Map<String, String>> detailParser(String response, List<Map<String, String>> mapList) {
        // Only the exact empty string is rejected here; a null response is not caught by this
        // check.
        if ("".equals(response)) {
            throw new ReceiptException(ResManager.loadKDString("银行返回响应报文为空。", "ResponseParser_0", "ebg-receipt-banks-cbhb-dc"));
        }
        final Element CBHB = JDomUtils.str2DocGBK(response).getRootElement();
        final Element head = JDomExtUtils.getUnNullChildElement(CBHB, "head");
        final String respondCode = JDomUtils.getUnNullChildElement(head, "RespondCode").getTextTrim();
        final String respondInfo = JDomUtils.getUnNullChildElement(head, "RespondInfo").getTextTrim();
        // Any trimmed code other than 000000, including an empty one, raises ReceiptException
        // carrying both the code and the info text.
        if (!"000000".equals(respondCode)) {
            throw new ReceiptException(String.format(ResManager.loadKDString("银行返回错误。返回码：%1$s 返回信息：%2$s。", "ResponseParser_6", "ebg-receipt-banks-cbhb-dc"), respondCode, respondInfo));
        }
        Element body = JDomExtUtils.getUnNullChildElement(CBHB, "body");
        Element printTaskList = JDomExtUtils.getUnNullChildElement(body, "PrintTaskList");
        // Each Record under body/PrintTaskList becomes one map with the keys printTaskId, amount
        // and vouch_Type, appended to the caller's mapList. The same list is returned, so calls
        // accumulate: replies of 3 and 2 records leave 5 maps. With no records the list comes back
        // unchanged.
        List<Element> Record = JDomExtUtils.getChildrenElement(printTaskList, "Record");
        Record.forEach(e -> {
            Map<String, String> map = Maps.newHashMapWithExpectedSize(8);
            String printTaskId = JDomUtils.getUnNullChildElement(e, "PrintTaskId").getTextTrim();
            String amount = JDomUtils.getUnNullChildElement(e, "Amount").getTextTrim();
            String vouch_Type = JDomUtils.getUnNullChildElement(e, "Vouch_Type").getTextTrim();

            map.put("printTaskId", printTaskId);
            map.put("amount", amount);
            map.put("vouch_Type", vouch_Type);
            mapList.add(map);

        });

        return mapList;
    }

    public static Map<String, String> receiptParser(String response) {
        if ("".equals(response)) {
            throw new ReceiptException(ResManager.loadKDString("银行返回响应报文为空。", "ResponseParser_0", "ebg-receipt-banks-cbhb-dc"));
        }
        Map<String, String> map = Maps.newHashMapWithExpectedSize(8);
        Element CBHB = JDomUtils.str2DocGBK(response).getRootElement();
        Element head = JDomExtUtils.getUnNullChildElement(CBHB, "head");
        String respondCode = JDomUtils.getUnNullChildElement(head, "RespondCode").getTextTrim();
        String respondInfo = JDomUtils.getUnNullChildElement(head, "RespondInfo").getTextTrim();
        if (!"000000".equals(respondCode)) {
            throw new ReceiptException(String.format(ResManager.loadKDString("银行返回错误，返回码：%1$s " +
                            " 返回信息：%2$s。",
                    "ResponseParser_7", "ebg-receipt-banks-cbhb-dc"), respondCode, respondInfo));
        }
        Element body = JDomExtUtils.getUnNullChildElement(CBHB, "body");

        // The receipt reply's body is read for HLOGN and PDFUrl, and both values are returned
        // under those same keys.
        String HLOGN = JDomUtils.getUnNullChildElement(body, "HLOGN").getTextTrim();
        String PDFUrl = JDomUtils.getUnNullChildElement(body, "PDFUrl").getTextTrim();
        map.put("HLOGN", HLOGN);
        map.put("PDFUrl", PDFUrl);
        return map;
    }


    public static void downloadParser(String downloadResponse) {
        // The code is taken from characters 6 to 11, just after a six-character prefix; the
        // download request likewise begins with the six characters FILED3. For a reply of the form
        // XXXXXX000000…, the code is 000000. A reply shorter than 12 characters makes substring
        // throw StringIndexOutOfBoundsException.
        String respondCode = downloadResponse.substring(6, 12);

        // Only 000000 counts as success, and it just logs. E20001 is reported as a missing file,
        // while 999999 and every unlisted code give the same download-failed message.
        if ("000000".equals(respondCode)) {
            log.info("渤海银行回单文件下载成功");
        } else if ("999999".equals(respondCode)) {
            throw new ReceiptException(String.format(ResManager.loadKDString("返回码：%s回单下载失败。", "ResponseParser_8", "ebg-receipt-banks-cbhb-dc"), respondCode));
        } else if ("E20001".equals(respondCode)) {
            throw new ReceiptException(String.format(ResManager.loadKDString("返回码：%s文件不存在。", "ResponseParser_9", "ebg-receipt-banks-cbhb-dc"), respondCode));
        } else {
            throw new ReceiptException(String.format(ResManager.loadKDString("返回码：%s回单下载失败。", "ResponseParser_8", "ebg-receipt-banks-cbhb-dc"), respondCode));
        }
    }

}
