package app.vpn.service;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import core.FileFilterLambda;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProcessKiller {
    public static final java.util.Set names;

    static {
        names = kotlin.collections.SetsKt.setOf(new String[]{"libzip2.so", "libextrakt.so", "libapsign.so"});
    }

    public static void killStaleProcesses() {
        File[] listFiles = new File("/proc").listFiles(new FileFilterLambda(2));
        Intrinsics.checkNotNull(listFiles);
        for (File file : listFiles) {

            String cmdlineStr;
            try {
                File cmdlineFile = new File(file, "cmdline");
                FileInputStream inputStream = new FileInputStream(cmdlineFile);
                Charset charset = kotlin.text.Charsets.UTF_8;
                InputStreamReader isr = new InputStreamReader(inputStream, charset);
                try (BufferedReader reader = new BufferedReader(isr, 8 * 1024)) {
                    cmdlineStr = kotlin.io.TextStreamsKt.readText(reader);
                }
            } catch (IOException ignored) {
                continue;
            }

            String exePath = (String) kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(cmdlineStr, new char[]{'\u0000'}, false, 2));
            File exeFile = new File(exePath);

            if (names.contains(exeFile.getName())) {
                try {
                    String n = file.getName();
                    Intrinsics.checkNotNullExpressionValue(n, "getName(...)");
                    Os.kill(Integer.parseInt(n), OsConstants.SIGKILL);
                } catch (ErrnoException e) {
                }
            }

        }
    }
}
