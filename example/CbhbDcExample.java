/*
 * Fills a CbhbDcCommConfig from system properties, using the EBConfigMark on each public field for
 * the key, the default and whether a value is required. It then sends one detail query per day,
 * from args[1] to args[2] inclusive, for account args[0], and collects every returned record in
 * one list. For each record it asks for the receipt's file name, requests that file on the
 * receipt-file port and prints the four parts CbhbDcFileParser reads from the name. Every public
 * field of CbhbDcCommConfig must carry EBConfigMark, or mark is null here.
 */
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.ebg.receipt.banks.cbhb.dc.service.receipt.CbhbDcCommConfig;
import kd.ebg.receipt.banks.cbhb.dc.service.receipt.CbhbDcFileParser;
import kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils.RequestPacker;
import kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils.ResponseParser;
import kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils.SocketUtils;
import kd.ebg.receipt.common.framework.receipt.mark.EBConfigMark;

/**
 * Does the platform's part: fills CbhbDcCommConfig from system properties, lists an account's
 * receipts day by day, fetches each receipt's file and prints what its name holds.
 * Arguments: account, first day and last day as yyyyMMdd.
 */
public class CbhbDcExample {
    public static void main(String[] args) throws Exception {
        CbhbDcCommConfig config = new CbhbDcCommConfig();
        for (Field field : CbhbDcCommConfig.class.getFields()) {
            EBConfigMark mark = field.getAnnotation(EBConfigMark.class);
            String value = System.getProperty(mark.name(), mark.defaultValue());
            // A required setting fails only when both the property and the default are empty; a
            // required setting with a non-empty default never throws.
            if (mark.required() && value.isEmpty()) {
                throw new IllegalArgumentException("The setting " + mark.name() + " is required.");
            }
            // Only int fields are converted, and a non-numeric value throws NumberFormatException;
            // every other field receives the String as it is.
            field.set(config, field.getType() == int.class ? (Object) Integer.valueOf(value) : value);
        }
        String host = System.getProperty("receipt.front.host");
        // A missing port property makes parseInt throw NumberFormatException before any request is
        // sent.
        int port = Integer.parseInt(System.getProperty("receipt.front.port"));

        List<Map<String, String>> records = new ArrayList<>();
        DateTimeFormatter day = DateTimeFormatter.BASIC_ISO_DATE;
        // Both ends are inclusive: 20261201 to 20261203 sends three queries. A last day before the
        // first sends none, and nothing is printed.
        for (LocalDate date = LocalDate.parse(args[1], day); !date.isAfter(LocalDate.parse(args[2], day)); date = date.plusDays(1)) {
            // The same account fills both the payer and payee slots, so receipts where it is on
            // either side are listed.
            String request = RequestPacker.detailPack(args[0], args[0], date.format(day), config.getCifNo(), config.getUserID());
            ResponseParser.detailParser(SocketUtils.sendRequest(request, host, port), records);
        }
        for (Map<String, String> record : records) {
            String request = RequestPacker.receiptPack(config.getCifNo(), record.get("printTaskId"), record.get("vouch_Type"), config.getUserID());
            String fileName = ResponseParser.receiptParser(SocketUtils.sendRequest(request, host, port)).get("PDFUrl");
            // The file goes to the receipt-file port from config, not the XML port used above.
            ResponseParser.downloadParser(SocketUtils.sendDownloadRequest(fileName, host, config.getReceiptFilePort()));
            CbhbDcFileParser parser = new CbhbDcFileParser();
            parser.parse(fileName);
            System.out.println(parser.getAccNo() + " " + parser.getDate() + " " + parser.getReceiptNo() + " " + parser.getAmount());
        }
    }
}
