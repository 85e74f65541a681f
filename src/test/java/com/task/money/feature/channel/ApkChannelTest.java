package com.task.money.feature.channel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.task.money.component.ServiceRegistry;
import com.task.money.feature.channel.entity.InstallEntity;
import com.task.money.feature.channel.publish.ChannelClient;
import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.reader.ChannelReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import io.github.prototypez.appjoint.AppJoint;

/**
 * The install channel the publisher writes into an APK, in its signing block (v2, Walle) and
 * in its zip comment (v1), is what the readers give back, and the APK stays a readable zip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelWrittenIntoApkIsReadBack() throws Exception {
        ServiceRegistry.register();
        File apk = signedApk(folder.newFile("app.apk"));
        ChannelClient publisher = AppJoint.service(ChannelClient.class);

        publisher.recordInstall(2, apk.getPath(), new InstallEntity("partner_x", "spring", "click1", null));
        publisher.recordInstall(2, apk.getPath(), new InstallEntity(null, null, null, "deep1"));
        publisher.recordInstall(1, apk.getPath(), new InstallEntity("zip_pub", "zip_sub", null, null));

        Map<String, String> signingBlock = AppJoint.service(ChannelReader.class).readParams(apk.getPath(), false, null);
        assertEquals("partner_x", signingBlock.get("pub"));
        assertEquals("spring", signingBlock.get("subpub"));
        assertEquals("click1", signingBlock.get("clickid"));
        assertEquals("deep1", signingBlock.get("deepid"));
        Map<String, String> comment = AppJoint.service(ChannelParser.class).parseParams(apk.getPath(), false, null);
        assertEquals("zip_pub", comment.get("pub"));
        assertEquals("zip_sub", comment.get("subpub"));
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("classes", new String(zip.getInputStream(zip.getEntry("classes.dex")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * A one-entry zip with an APK Signing Block (holding a v2 signature pair) before its central
     * directory, as a signed APK has it.
     */
    private static File signedApk(File file) throws IOException {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("classes".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        byte[] bytes = zipBytes.toByteArray();
        ByteBuffer eocd = ByteBuffer.wrap(bytes, bytes.length - 22, 22).order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = eocd.getInt(bytes.length - 22 + 16);
        byte[] signature = "v2 signature".getBytes(StandardCharsets.UTF_8);
        long size = 8 + 4 + signature.length + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + signature.length).putInt(0x7109871a).put(signature)
                .putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length - 22 + 16, centralDir + block.capacity());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes, 0, centralDir);
            out.write(block.array());
            out.write(bytes, centralDir, bytes.length - centralDir);
        }
        return file;
    }
}
