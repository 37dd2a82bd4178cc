/*
 * Checks SocketUtils' low-level pieces: padding to a width, the length-prefixed file name sent for
 * a download, and a read that returns only what one read call yields.
 */
package kd.ebg.receipt.banks.cbhb.dc.service.receipt.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.SequenceInputStream;

import org.junit.Test;

public class SocketUtilsTest {
    @Test
    public void fillTokenPadsLeftOrRightAndNeverCuts() {
        // A negative width pads on the left ("17" becomes "0017"), and a positive width pads on
        // the right ("17" becomes "17  "). A value longer than the width, such as "12345" against
        // 4, is kept whole.
        assertEquals("0017", SocketUtils.fillToken("17", "0", -4));
        assertEquals("17  ", SocketUtils.fillToken("17", " ", 4));
        assertEquals("12345", SocketUtils.fillToken("12345", "0", -4));
    }

    @Test
    public void writeFileNameWritesTheLengthThenTheName() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SocketUtils.writeFileName(out, "a.pdf");
        // "0005" is the length of "a.pdf" padded to four digits. CbhbFrontStub.answerFile reads
        // that length from positions 6 to 10, after FILED3.
        assertEquals("0005a.pdf", out.toString());
    }

    @Test
    public void readBytesMakesOneRead() throws IOException {
        // A SequenceInputStream read stops at the end of its current stream, so asking for 10
        // bytes returns only "ab". This shows readBytes makes a single read.
        SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream("ab".getBytes()), new ByteArrayInputStream("cd".getBytes()));
        assertEquals("ab", new String(SocketUtils.readBytes(in, 10)));
        in.read(new byte[2]);
        // Once "cd" has been consumed, the stream is at its end and readBytes returns an empty
        // array rather than throwing.
        assertEquals(0, SocketUtils.readBytes(in, 10).length);
    }
}
