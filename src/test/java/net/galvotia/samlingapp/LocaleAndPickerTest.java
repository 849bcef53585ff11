/*
 * Covers two channels reached through the Dart helper. The activity sends its locale list as
 * setLocale on flutter/localization when it comes back to the front and after a configuration
 * change, and it answers a string resource lookup. Each document picker method has its own channel
 * under the document_picker. prefix. These channels take messages written with
 * PickerValueSerializer, start an open-document intent for result, and reply when the result
 * arrives with one URI, a list of URIs, or null.
 */
package net.galvotia.samlingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.LocaleList;
import app.codec.ExposedByteArrayOutputStream;
import app.codec.MethodCall;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import picker.PickerValueSerializer;
import picker.TypeGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndPickerTest {
    /**
     * Copies the current configuration so that only the locale list changes; tags is a
     * comma-separated list of language tags.
     */
    private static Configuration withLocales(Resources resources, String tags) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(LocaleList.forLanguageTags(tags));
        return config;
    }

    @Test
    public void localesAreSentOnStartAndOnChangeAndNamedLocalesAreAnswered() {
        Dart dart = new Dart();
        Resources resources = dart.activity.getResources();
        resources.updateConfiguration(withLocales(resources, "fr-CA,de-DE"), resources.getDisplayMetrics());
        // Listening must start before the restart, or the setLocale sent on start would not be
        // collected.
        List<MethodCall> calls = dart.listen("flutter/localization");
        dart.controller.pause().stop().restart().start().resume();
        assertEquals("setLocale", calls.get(0).method);
        // Each locale is flattened into four strings, language and country followed by two empty
        // strings for parts the tags don't carry, so fr-CA gives fr, CA, "", "".
        assertEquals(Arrays.asList("fr", "CA", "", "", "de", "DE", "", ""), calls.get(0).arguments);
        dart.controller.configurationChange(withLocales(resources, "it-IT"));
        // The newest call holds the change, because earlier setLocale calls stay in the list.
        assertEquals(Arrays.asList("it", "IT", "", ""), calls.get(calls.size() - 1).arguments);
        // A locale with both a script and a region, zh_Hant_TW, still resolves app_name to the
        // app's label.
        assertEquals("Samling", dart.call("flutter/localization", "Localization.getStringResource",
                Map.of("key", "app_name", "locale", "zh_Hant_TW")));
    }

    /**
     * Unlike Dart.call, this encodes the message with the picker's serializer into a direct buffer
     * and returns at once. answer stays empty until the activity result is delivered, and the
     * reply is read in native byte order.
     */
    private static AtomicReference<Object> pick(Dart dart, String name, List<?> message) {
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream();
        PickerValueSerializer.INSTANCE.writeValue(stream, message);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size()).put(stream.getBuffer(), 0, stream.size());
        AtomicReference<Object> answer = new AtomicReference<>();
        dart.messenger().sendFromDart(Dart.PREFIX + "document_picker." + name, buffer,
                reply -> answer.set(PickerValueSerializer.INSTANCE.readValue(reply.order(ByteOrder.nativeOrder()))));
        return answer;
    }

    @Test
    public void pickerStartsTheDocumentPickersAndAnswersTheirResults() {
        Dart dart = new Dart();
        ShadowActivity shadow = shadowOf(dart.activity);
        // The message is a positional list; here the first entry is null and the second carries
        // the accepted MIME types, which become the intent's type.
        AtomicReference<?> one = pick(dart, "openFile", Arrays.asList(null, new TypeGroup(List.of("image/png"))));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        // Each picker method has its own request code: openFile uses 221 and openFiles uses 222.
        assertEquals(221, started.requestCode);
        assertEquals("image/png", started.intent.getType());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/1")));
        assertEquals(List.of("content://docs/1"), one.get());

        AtomicReference<?> several = pick(dart, "openFiles", Arrays.asList(null, new TypeGroup(List.of("a/b", "c/d"))));
        started = shadow.getNextStartedActivityForResult();
        assertEquals(222, started.requestCode);
        // Several picked files arrive as ClipData rather than as the intent's data, and they come
        // back as one list of URIs wrapped inside the reply list.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        Intent data = new Intent();
        data.setClipData(clip);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        assertEquals(List.of(List.of("content://docs/1", "content://docs/2")), several.get());

        AtomicReference<?> folder = pick(dart, "getDirectoryPath", Arrays.asList((Object) null));
        started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.getAction());
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://tree/x")));
        assertEquals(List.of("content://tree/x"), folder.get());

        // An empty type list still starts the picker, and a cancelled result replies with a list
        // that holds a single null.
        AtomicReference<?> cancelled = pick(dart, "openFile", Arrays.asList(null, new TypeGroup(List.of())));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList((Object) null), cancelled.get());
    }
}
