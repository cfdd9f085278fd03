/*
 * Checks how the generated data-binding mapper resolves layouts: an id it does not map gives null,
 * a mapped id whose root tag names another layout throws, and in landscape the dialog layout
 * inflates to its land binding, which holds its views and is registered on its root.
 */
package org.milevik.qrcopier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.milevik.qrcopier.databinding.FragmentQrDialogBinding;
import org.milevik.qrcopier.databinding.FragmentQrDialogBindingLandImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void unknownLayoutIdGivesNull() {
        View view = new View(context);
        view.setTag("layout/widget_0");
        assertNull(mapper.getDataBinder(null, view, R.layout.widget));
    }

    @Test(expected = IllegalArgumentException.class)
    public void knownLayoutWithWrongTagThrows() {
        View view = new View(context);
        // The tag names the SSID list item while the id asks for the QR list item; this mismatch
        // is expected to throw.
        view.setTag("layout/list_item_ssid_0");
        mapper.getDataBinder(null, view, R.layout.list_item_qr);
    }

    @Test
    @Config(qualifiers = "land")
    public void landTagGivesLandBinding() {
        FragmentQrDialogBinding binding = FragmentQrDialogBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding instanceof FragmentQrDialogBindingLandImpl);
        assertNotNull(binding.qr);
        assertNotNull(binding.deleteLabel);
        // The binding must be stored on its root, so DataBindingUtil hands back this very
        // instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
