/*
 * Robolectric tests of the generated Orma database and its QrItem and WidgetQr tables. They cover
 * upsert inserting and then updating, reading rows back in sort order, a Gson round trip of an
 * item, and widget rows that point at an item by key and are deleted with it. They also cover
 * selector conditions and the sort aggregates. Each test builds its own OrmaDatabase in setUp and
 * fills it through the add helper.
 */
package org.milevik.qrcopier.bind;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrmaDatabaseTest {
    private OrmaDatabase orma;

    @Before
    public void setUp() {
        // NONE turns off the thread check on writes, since the tests write directly from the test
        // thread.
        orma = new OrmaDatabase.Builder(RuntimeEnvironment.getApplication())
                .writeOnMainThread(AccessThreadConstraint.NONE).build();
    }

    /**
     * Stores an item with value "v-" + name, format 1, lastUse 7 and createdAt 100 + sort (sort 1
     * gives 101), and returns it as upsert stores it, with its id.
     */
    private QrItem add(String name, int sort) {
        QrItem item = new QrItem();
        item.setName(name);
        item.setValue("v-" + name);
        item.setFormat(1);
        item.setSort(sort);
        item.setLastUse(7);
        item.setCreatedAt(100 + sort);
        return orma.relationOfQrItem().upsert(item);
    }

    private static List<String> names(QrItem_Selector selector) {
        List<String> names = new ArrayList<>();
        for (QrItem item : selector.toList()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void itemsRoundTripInSortOrder() {
        add("b", 2);
        // A null name checks that the column keeps null; the order is decided by sort alone.
        add(null, 3);
        add("a", 1);
        List<QrItem> items = orma.selectFromQrItem().orderBySortAsc().toList();
        assertEquals(asList("a", "b", null), names(orma.selectFromQrItem().orderBySortAsc()));
        // Serialises and parses the first row through Gson to check that every field, the id
        // included, survives.
        QrItem a = new Gson().fromJson(new Gson().toJson(items.get(0)), QrItem.class);
        assertEquals("v-a", a.getValue());
        assertEquals(1, a.getFormat());
        assertEquals(7, a.getLastUse());
        assertEquals(101, a.getCreatedAt());
        assertEquals(items.get(0).getId(), a.getId());
    }

    @Test
    public void upsertInsertsWithoutIdAndUpdatesTheSameRowWithOne() {
        QrItem item = add("a", 1);
        // The new row gets a nonzero id on insert.
        assertNotEquals(0, item.getId());
        item.setName("renamed");
        // Upserting the same item again, now with its id, updates that row, so only one name
        // remains.
        QrItem updated = orma.relationOfQrItem().upsert(item);
        assertEquals(item.getId(), updated.getId());
        assertEquals(asList("renamed"), names(orma.selectFromQrItem()));
    }

    @Test
    public void widgetRowJoinsItsItemAndGoesWithIt() {
        QrItem item = add("a", 1);
        WidgetQr withItem = new WidgetQr();
        withItem.setWidgetId(42);
        withItem.setQrItem(item);
        assertTrue(orma.insertIntoWidgetQr(withItem) > 0);
        WidgetQr without = new WidgetQr();
        without.setWidgetId(43);
        orma.insertIntoWidgetQr(without);
        // A widget row without an item serialises its association as null rather than as a key.
        assertNull(WidgetQr_Schema.INSTANCE.qrItem.getSerialized(without));

        assertEquals("a", orma.selectFromWidgetQr().widgetIdEq(42).value().getQrItem().getName());
        assertNull(orma.selectFromWidgetQr().widgetIdEq(43).value().getQrItem());
        // Pointing row 43 at the item updates exactly one row.
        assertEquals(1, orma.updateWidgetQr().widgetIdEq(43).qrItem(item).execute());
        assertEquals(item.getId(), orma.selectFromWidgetQr().widgetIdEq(43).value().getQrItem().getId());

        // Both widget rows referred to the item by now, so deleting it leaves the widget table
        // empty.
        assertEquals(1, orma.deleteFromQrItem().idEq(item.getId()).execute());
        assertTrue(orma.selectFromWidgetQr().isEmpty());
    }

    @Test
    public void selectorConditionsAndAggregates() {
        add("a", 1);
        add("b", 2);
        add("c", 3);
        // Rows hold sorts 1, 2 and 3: sortIn(1, 3) descending gives c then a, and sortBetween(2,
        // 5) is inclusive, giving b and c.
        assertEquals(asList("b"), names(orma.selectFromQrItem().sortEq(2)));
        assertEquals(asList("c", "a"), names(orma.selectFromQrItem().sortIn(1, 3).orderBySortDesc()));
        assertEquals(asList("b"), names(orma.selectFromQrItem().sortNotIn(1, 3)));
        assertEquals(asList("b", "c"), names(orma.selectFromQrItem().sortBetween(2, 5).orderBySortAsc()));
        assertEquals(asList("c", "b"), names(orma.relationOfQrItem().sortGe(2).orderBySortDesc().selector()));
        assertFalse(orma.selectFromQrItem().sortLt(2).isEmpty());

        // Over sorts 1, 2, 3 the max is 3, the min above 1 is 2, the sum is 6 as a Long and the
        // average is 2.0; the max over no rows is null.
        assertEquals(Integer.valueOf(3), orma.selectFromQrItem().maxBySort());
        assertEquals(Integer.valueOf(2), orma.selectFromQrItem().sortGt(1).minBySort());
        assertEquals(Long.valueOf(6), orma.selectFromQrItem().sumBySort());
        assertEquals(2.0, orma.selectFromQrItem().avgBySort(), 0.0);
        assertNull(orma.selectFromQrItem().sortGt(3).maxBySort());
    }
}
