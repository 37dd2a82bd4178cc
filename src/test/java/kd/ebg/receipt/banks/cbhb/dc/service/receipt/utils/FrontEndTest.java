/*
 * Starts CbhbFrontStub over four receipt files in a temporary folder, with one loopback port for
 * XML and one for files. It then drives a detail query, a receipt query and a download through
 * RequestPacker, SocketUtils and ResponseParser, and finally a download of a name that does not
 * exist.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bankfront.CbhbFrontStub;
import kd.ebg.receipt.common.framework.receipt.exception.ReceiptException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plug-in's jobs against the bank front-end's stand-in, on free ports of this machine. */
public class FrontEndTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsADayFetchesItsFilesAndRefusesAMissingOne() throws Exception {
        File receipts = folder.newFolder();
        File downloads = folder.newFolder();
        // Only R1 and R2 are for account 6222 on 20261201. R3 is on another day and R4 belongs to
        // another account, so the count of 2 checks both the account filter and the date filter.
        for (String name : new String[] {"6222_20261201_R1_1.00.pdf", "6222_20261201_R2_2.50.pdf", "6222_20261202_R3_3.00.pdf", "6333_20261201_R4_4.00.pdf"}) {
            Files.write(new File(receipts, name).toPath(), name.getBytes());
        }
        CbhbFrontStub front = new CbhbFrontStub(receipts.toPath(), downloads.toPath());
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        // Port 0 lets the system choose a free port; listen returns the port actually bound.
        int xmlPort = front.listen(0, front::answerXml);
        int filePort = front.listen(0, front::answerFile);
        // These are the properties AbstractBankReceiptImpl.configFactory reads. The calls below
        // pass the host and port directly, and the properties stay set for the rest of the JVM.
        System.setProperty("receipt.front.host", host);
        System.setProperty("receipt.front.port", String.valueOf(xmlPort));

        List<Map<String, String>> records = new ArrayList<>();
        ResponseParser.detailParser(SocketUtils.sendRequest(RequestPacker.detailPack("6222", "6222", "20261201", "C001", "U01"), host, xmlPort), records);
        assertEquals(2, records.size());

        // listFiles gives no fixed order, so index 1 may be R1 or R2; the test checks only that
        // the chosen file arrives.
        String request = RequestPacker.receiptPack("C001", records.get(1).get("printTaskId"), records.get(1).get("vouch_Type"), "U01");
        String fileName = ResponseParser.receiptParser(SocketUtils.sendRequest(request, host, xmlPort)).get("PDFUrl");
        // CbhbFrontStub returns the whole file name as PDFUrl, and answerFile copies the file
        // under that same name, which is why the next check looks for it in downloads.
        ResponseParser.downloadParser(SocketUtils.sendDownloadRequest(fileName, host, filePort));
        assertTrue(new File(downloads, fileName).isFile());

        // none.pdf is not in the receipts folder, so answerFile replies FILED3E20001, and
        // downloadParser must throw with that code in its message.
        ReceiptException e = assertThrows(ReceiptException.class, () -> ResponseParser.downloadParser(SocketUtils.sendDownloadRequest("none.pdf", host, filePort)));
        assertTrue(e.getMessage().contains("E20001"));
    }
}
