/*
 * Stores serialized crash events as files under per-session directories and lists the stored
 * session files. persistEvent serializes an event and writes it under a name built from a counter.
 * It then trims that session's event files to the configured maximum, deleting from the front of
 * the sorted list. listSessionFiles sorts open and closed files together and appends the sorted
 * report files, and listSessionIds returns session directory names in descending order. The static
 * helpers read and write whole files as UTF-8.
 */
package session2;

import app.order.history.OrderComparator;

import crashconfig.CrashSettingsSource;

import sessionfiles.SessionFileFilter;
import sessionfiles.SessionMetadataStore;

import app.core2.CrashlyticsEvent;

import serialization.EventTransform;

import strings.StringConcat;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final int MAX_FILES = 15;
    public static final Charset UTF8;
    public static final EventTransform eventTransform;
    public final SessionFileStore fileStore;
    public final CrashSettingsSource settings;
    public final SessionMetadataStore metadataStore;
    /**
     * A counter for event file names. getAndIncrement gives each call on this instance a distinct
     * number, even across threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final OrderComparator FILE_COMPARATOR = new OrderComparator(10);
    public static final SessionFileFilter FILE_FILTER = new SessionFileFilter(2);

    static {
        Charset forName = Charset.forName("UTF-8");
        UTF8 = forName;
        eventTransform = new EventTransform();
    }

    public EventStore(SessionFileStore sessionFileStore, CrashSettingsSource settingsProvider, SessionMetadataStore sessionMetadataStore) {
        this.fileStore = sessionFileStore;
        this.settings = settingsProvider;
        this.metadataStore = sessionMetadataStore;
    }

    /**
     * The boolean result of delete is ignored, so a file that cannot be removed stays in place
     * without notice.
     */
    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Reads the file in 8 KB chunks into memory and decodes the whole byte array once at the end.
     * This way, a multi-byte UTF-8 character split across two chunks still decodes correctly.
     */
    public static String readFile(File file) throws IOException {
        byte[] bArr = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of stream. The <= 0 test also stops on a zero-length
                // read.
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        }
    }

    /**
     * Replaces any existing content. The writer is closed even if write fails, and an IOException
     * propagates to the caller.
     */
    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(str);
        }
    }

    /**
     * Open and closed session files are sorted together with FILE_COMPARATOR. Report files are
     * sorted separately and appended, so they come after all session files whatever the comparator
     * says.
     */
    public final ArrayList listSessionFiles() {
        ArrayList arrayList = new ArrayList();
        SessionFileStore sessionFileStore = this.fileStore;
        arrayList.addAll(SessionFileStore.toList(sessionFileStore.openDir.listFiles()));
        arrayList.addAll(SessionFileStore.toList(sessionFileStore.closedDir.listFiles()));
        OrderComparator orderComparator = FILE_COMPARATOR;
        Collections.sort(arrayList, orderComparator);
        List list = SessionFileStore.toList(sessionFileStore.reportsDir.listFiles());
        Collections.sort(list, orderComparator);
        arrayList.addAll(list);
        return arrayList;
    }

    /**
     * Directory names under sessionsDir are sorted as strings and returned in reverse, so names a,
     * c, b come back as c, b, a.
     */
    public final NavigableSet listSessionIds() {
        return new TreeSet(SessionFileStore.toList(this.fileStore.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(CrashlyticsEvent crashlyticsEvent, String str, boolean z) {
        SessionFileStore sessionFileStore = this.fileStore;
        // The maximum number of event files kept per session is read from the current settings on
        // every call.
        int i = this.settings.getSettingsData().eventSettings.maxEvents;
        eventTransform.getClass();
        String serialize = EventTransform.serializer.serialize(crashlyticsEvent);
        int andIncrement = this.eventCounter.getAndIncrement();
        // Zero-padded to ten digits so the names sort as strings in counter order. For example,
        // counter 42 becomes 0000000042.
        String format = String.format(Locale.US, "%010d", Integer.valueOf(andIncrement));
        // With the flag set, the name gets a trailing underscore, for example event0000000042_;
        // without it, the name is event0000000042.
        String buildFileName = StringConcat.concat("event", format, z ? "_" : "");
        // A failed write is only logged, and the trimming below still runs.
        try {
            writeFile(sessionFileStore.getFile(str, buildFileName), serialize);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, e);
        }
        SessionFileFilter sessionFileFilter = new SessionFileFilter(3);
        sessionFileStore.getClass();
        File file = new File(sessionFileStore.sessionsDir, str);
        // Creating the session directory first means listFiles lists an existing directory, even
        // before any event was written to it.
        file.mkdirs();
        List list = SessionFileStore.toList(file.listFiles(sessionFileFilter));
        Collections.sort(list, new OrderComparator(11));
        int size = list.size();
        // drop the oldest event files beyond the configured limit
        Iterator it = list.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            // Deletes from the front until the count reaches the limit. For example, 12 files with
            // a limit of 8 removes the first 4 and returns. If the count is already within the
            // limit, nothing is deleted.
            if (size <= i) {
                return;
            }
            SessionFileStore.deleteFile(file2);
            size--;
        }
    }
}
