/*
 * Drives the RMI file transfer service through Spring's raw RmiInvocationHandler, naming each
 * method as a string with one String argument, and cross-checks the results with the file index
 * action. One test writes 5000 seeded random bytes, reads them back, finds the index entry by MD5
 * and by name, deletes the file and checks its history. The other checks that reads of missing
 * paths and a repeated index delete fail.
 */
package org.melsaro.rmi.server.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static pro.zentarel.mercury.ws.server.TestServer.CONTEXT;
import static pro.zentarel.mercury.ws.server.TestServer.client;
import static pro.zentarel.mercury.ws.server.TestServer.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.rmi.registry.LocateRegistry;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.Test;
import org.melsaro.rmi.server.api.actions.IFileTransferRMI;
import org.melsaro.rmi.server.api.actions.ServerRmiProperties;
import org.springframework.remoting.rmi.RmiInvocationHandler;
import org.springframework.remoting.support.RemoteInvocation;

import pro.zentarel.mercury.entities.data.FileIndex;
import pro.zentarel.mercury.entities.data.FileIndexHistoryStream;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.ws.server.api.actions.data.IFileIndexAction;

public class FileTransferTest {

    /**
     * Parameter types shared by every call, since each remote method used here takes one String.
     */
    private static final Class<?>[] NAME = { String.class };

    private final RmiInvocationHandler transfer;
    private final IFileIndexAction index;

    public FileTransferTest() throws Exception {
        server();
        transfer = (RmiInvocationHandler) LocateRegistry.getRegistry("localhost", ServerRmiProperties.getPort()).lookup("IFileTransferRMI");
        index = client(IFileIndexAction.class);
    }

    /**
     * A failure inside the remote method comes back as InvocationTargetException, and the second
     * test inspects its cause.
     */
    private Object call(String method, String argument) throws Exception {
        return transfer.invoke(new RemoteInvocation(method, NAME, new Object[] { argument }));
    }

    /**
     * Writes the first byte alone and the rest in chunks of at most 1000, so both write forms are
     * used; 5000 bytes go as 1, then 1000 four times, then 999. The data needs at least one byte
     * because data[0] is written first.
     */
    private void write(String name, byte[] data) throws Exception {
        try (OutputStream out = (OutputStream) call("getOutputStream", name)) {
            out.write(data[0]);
            for (int offset = 1; offset < data.length; offset += 1000) {
                out.write(data, offset, Math.min(1000, data.length - offset));
            }
        }
    }

    @Test
    public void filesAreWrittenReadIndexedAndDeleted() throws Exception {
        assertEquals(IFileTransferRMI.class.getName(), transfer.getTargetInterfaceName());
        assertEquals("hi", call("echo", "hi"));
        byte[] data = new byte[5000];
        new Random(7).nextBytes(data);
        write("docs/report.bin", data);
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        // A single-byte read followed by transferTo, so the bytes from both read paths must line
        // up with the original.
        try (InputStream in = (InputStream) call("getInputStream", "docs/report.bin")) {
            back.write(in.read());
            in.transferTo(back);
        }
        assertArrayEquals(data, back.toByteArray());

        // Zero-padding to 32 hex digits keeps leading zeros, so a digest that starts with byte
        // 0x0a gives "0a..." rather than "a...".
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        FileIndex entry = index.findFilesBySumControl(CONTEXT, md5).getDtos().get(0);
        // The entry holds only the name report.bin, without the docs/ directory, and its size is
        // 5000.
        assertEquals("report.bin", entry.getFileName());
        assertEquals(Long.valueOf(5000), entry.getSize());
        assertEquals(entry.getPath(), index.findFileByFileName(CONTEXT, entry.getTargetDir(), "report.bin").getDto().getPath());
        assertTrue(index.findByNodeName(CONTEXT, entry.getNodeName(), null).getDtos().stream().anyMatch(f -> f.getPath().equals(entry.getPath())));

        // Delete returns true the first time and false once the file is already gone.
        assertEquals(true, call("deleteFile", "docs/report.bin"));
        assertEquals(false, call("deleteFile", "docs/report.bin"));
        // After deletion the index entry is gone, but its history still lists written and then
        // deleted.
        assertNull(index.find(CONTEXT, entry.getPath()).getDto());
        assertEquals(Arrays.asList("written", "deleted"), index.loadFileHistory(CONTEXT, entry.getPath()).getDtos().stream()
                .map(FileIndexHistoryStream::getDescription).collect(Collectors.toList()));
    }

    @Test
    public void missingFilesAndUnknownIdsFail() throws Exception {
        write("gone.txt", "short-lived".getBytes());
        FileIndex gone = new FileIndex();
        gone.setFileName("gone.txt");
        // Finds the new file's path by example, using a FileIndex with only the name set as the
        // filter.
        String path = index.filterPaged(CONTEXT, gone, null).getDtos().get(0).getPath();
        // Deleting through the index action must also leave the transferred file unreadable below.
        index.deleteFile(CONTEXT, path);
        // Both the removed name and an absolute path under user.dir must fail with an IOException
        // cause.
        for (String name : new String[] { "gone.txt", System.getProperty("user.dir") + "/pom.xml" }) {
            try {
                call("getInputStream", name);
                fail(name);
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof IOException);
            }
        }
        // A second index delete of the same path must throw MercuryException.
        try {
            index.deleteFile(CONTEXT, path);
            fail("the index has no such id");
        } catch (MercuryException expected) {
        }
    }
}
