/*
 * Sends requests to the bank through the two receipt API classes and provides helpers for
 * fixed-width framing. sendRequest wraps a string and runs BankRequestApiImpl.doBiz.
 * sendDownloadRequest builds FILED3, then the name length zero-padded to four digits, then the
 * name. It stores the port as the running parameter receipt_file_port and then runs
 * BankFileRequestApiImpl.doBiz, whose configFactory reads that parameter. fillToken does the
 * padding for both sendDownloadRequest and writeFileName.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kd.ebg.receipt.banks.cbhb.dc.service.receipt.api.BankFileRequestApiImpl;
import kd.ebg.receipt.banks.cbhb.dc.service.receipt.api.BankRequestApiImpl;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.common.framework.context.RequestContextUtils;
import kd.ebg.receipt.common.framework.frame.EBGLogger;

public class SocketUtils {
    private static EBGLogger log = EBGLogger.getInstance().getLogger(SocketUtils.class);

    public static String sendRequest(String request, String host, int port) {
        BankRequestApiImpl bankRequestApi = new BankRequestApiImpl();
        BankReceiptRequest bankReceiptRequest = BankReceiptRequest.builder()
                .requestStr(request)
                .build();
        BankReceiptResponseEB receiptResponseEB = bankRequestApi.doBiz(bankReceiptRequest);
        // The data is cast to String because BankRequestApiImpl.parse places the raw response
        // string there.
        return (String) receiptResponseEB.getData();
    }

    public static String sendDownloadRequest(String fileName, String host, int port) {

        BankFileRequestApiImpl bankFileRequestApi = new BankFileRequestApiImpl();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FILED3");
        //获取文件名称长度
        String fileNameLength = String.valueOf(fileName.length());
        //文件名称长度左补零至4位
        String fileNameLenStr = fillToken(fileNameLength, "0", -4);
        // Worked example: for the name r.pdf, the length 5 pads to 0005 and the request becomes
        // FILED30005r.pdf. The length counts characters, and a name longer than 9999 characters
        // keeps all its digits because fillToken never truncates.
        stringBuilder.append(fileNameLenStr);

        stringBuilder.append(fileName);

        BankReceiptRequest bankReceiptRequest = BankReceiptRequest.builder()
                .requestStr(stringBuilder.toString())
                .build();
        // This must be set before doBiz, because BankFileRequestApiImpl.configFactory reads it
        // from the request context during that call.
        RequestContextUtils.setRunningParam("receipt_file_port", Integer.toString(port));
        BankReceiptResponseEB receiptResponseEB = bankFileRequestApi.doBiz(bankReceiptRequest);
        return (String) receiptResponseEB.getData();
    }

    /**
     * 写文件名称
     */
    public static void writeFileName(OutputStream os, String fileName) throws IOException {
        //获取文件名称长度
        String fileNameLength = String.valueOf(fileName.length());
        //文件名称长度左补零至4位
        String fileNameLenStr = fillToken(fileNameLength, "0", -4);
        // Both the prefix and the name are encoded with getBytes, which uses the platform default
        // charset.
        os.write(fileNameLenStr.getBytes());

        os.write(fileName.getBytes());
    }

    /**
     * 用token补齐entity至|length|位，length为正时右补，为负时左补
     */
    public static String fillToken(String entity, String token, int length) {
        StringBuilder result = new StringBuilder();
        if (token == null || token.equals("")) {
            token = "0";
        }
        if (token.length() > 1) {
            token = token.substring(0, 1);
        }
        if (entity == null || entity.length() <= 0) {
            entity = "";
        }
        StringBuilder tmpStr = new StringBuilder();
        // size is the padding needed to reach the absolute value of length, floored at zero, so an
        // entity already that long is returned as is. Examples: fillToken("5","0",-4) has size 3
        // and gives 0005; fillToken("ab","*",4) gives ab**. A null or empty token becomes 0, and a
        // longer token is cut to its first character.
        int size = Math.abs(length) - entity.length();
        if (size < 0) {
            size = 0;
        }
        for (int i = 0; i < size; i++) {
            tmpStr.append(token);
        }
        if (length > 0) {
            result.append(entity).append(tmpStr);
        } else {
            result.append(tmpStr).append(entity);
        }
        return result.toString();
    }

    /**
     * 读取字节
     */
    public static byte[] readBytes(InputStream in, int length) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[length];
        // Makes a single read, so the result holds at most length bytes and only what that one
        // read delivered; at the end of the stream it is empty.
        int cur = in.read(buffer, 0, length);
        // Math.max turns the -1 that read returns at end of stream into a zero-length write.
        bo.write(buffer, 0, Math.max(cur, 0));
        return bo.toByteArray();
    }
}
