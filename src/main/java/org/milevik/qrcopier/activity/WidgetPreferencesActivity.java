/*
 * Lets the user pick a saved QR item for one home-screen widget, stores the choice and redraws
 * that widget. The widget id comes from the launching intent or from saved state, and is refreshed
 * in onNewIntent and onResume. onResume also reloads every QrItem from the Orma database into
 * mList, which the adapter shows. Tapping an item runs ItemClickHandler; selectedQrItem then
 * writes a WidgetQr row for the id, renders the item's value as a QR bitmap into RemoteViews,
 * pushes them to the widget and finishes.
 */
package org.milevik.qrcopier.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.Unit;

import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.adapter.QrAdapter;
import org.milevik.qrcopier.bind.OrmaDatabase;
import org.milevik.qrcopier.bind.QrItem;
import org.milevik.qrcopier.bind.QrItem_Selector;
import org.milevik.qrcopier.bind.WidgetQr;
import org.milevik.qrcopier.bind.WidgetQr_Selector;
import org.milevik.qrcopier.databinding.ActivityWidgetPreferencesBinding;
import org.milevik.qrcopier.util.QrEngine;

public final class WidgetPreferencesActivity extends AppCompatActivity {
	public static final Companion Companion = new Companion(null);
	/**
	 * Same key as the intent extra, so the id saved in onSaveInstanceState is read back by
	 * getIntentId.
	 */
	private static final String EXTRA_WIDGET_ID = AppWidgetManager.EXTRA_APPWIDGET_ID;

	/**
	 * 登録されているQrItemの一覧
	 */
	private final List<QrItem> mList = new ArrayList<>();

	private ActivityWidgetPreferencesBinding binding;
	private QrAdapter mQrAdapter;
	/**
	 * Stays 0 until set from an intent or saved state; a bundle without the extra gives
	 * AppWidgetManager.INVALID_APPWIDGET_ID.
	 */
	private int mWidgetId;
	private OrmaDatabase mOrma;

	private int getIntentId(Bundle bundle) {
		return bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int size = getResources().getDimensionPixelSize(R.dimen.list_qr_size);
		mQrAdapter = new QrAdapter(size);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_preferences);
		binding.setActivity(this);
		// Main-thread writes are allowed because selectedQrItem inserts and updates without
		// switching threads.
		mOrma = new OrmaDatabase.Builder(this)
				.writeOnMainThread(com.github.gfx.android.orma.AccessThreadConstraint.NONE)
				.build();
		// A fresh start takes the id from the intent extras, and a recreation takes it from the
		// saved bundle. With no saved state and no intent, the else branch throws a
		// NullPointerException. With an intent but no extras, the id keeps its previous value.
		if (savedInstanceState == null && getIntent() != null) {
			if (getIntent().getExtras() != null) {
				Bundle extras = getIntent().getExtras();
				mWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			}
		} else {
		    if (savedInstanceState == null) {
		        kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            mWidgetId = getIntentId(savedInstanceState);
		}
		// The adapter gets this same list instance, so clearing and refilling mList in onResume,
		// followed by notifyDataSetChanged, updates the shown rows.
		mQrAdapter.setList(mList);
		binding.list.setAdapter(mQrAdapter);
		mQrAdapter.setClickListener(new ItemClickHandler());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_WIDGET_ID, mWidgetId);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Bundle extras = intent.getExtras();
		if (extras == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// Throws a NullPointerException if the new intent carries no extras.
		mWidgetId = getIntentId(extras);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the id from the current intent on every resume; onNewIntent makes a new intent
		// the current one.
		if (getIntent() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras == null) {
				kotlin.jvm.internal.Intrinsics.throwNpe();
			}
			mWidgetId = getIntentId(extras);
		}
		OrmaDatabase orma = mOrma;
		if (orma == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// Reloads every QrItem, sorted by ascending sort value, each time the activity resumes, so
		// rows changed while another activity was in front appear on return.
		QrItem_Selector qrItemSelector = orma.selectFromQrItem().orderBySortAsc();
		mList.clear();
		List<QrItem> list = qrItemSelector.toList();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(list, "selector.toList()");
		mList.addAll(list);
		if (mQrAdapter == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mQrAdapter");
		}
		mQrAdapter.notifyDataSetChanged();
	}

	/**
	 * 選択されたQrItemをウィジェットに設定する
	 *
	 * @param qrItem 選択されたQrItem
	 */
	private void selectedQrItem(QrItem qrItem) {
		if (mOrma == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// Keeps one WidgetQr row per widget id: inserts one when none matches, otherwise updates
		// the qrItem of the existing row.
		WidgetQr_Selector selector = mOrma.selectFromWidgetQr().widgetIdEq(mWidgetId);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(selector, "mOrma!!.selectFromWidgetQr().widgetIdEq(mWidgetId)");
		if (selector.isEmpty()) {
			WidgetQr widgetQr = new WidgetQr();
			widgetQr.setQrItem(qrItem);
			widgetQr.setWidgetId(mWidgetId);
			mOrma.insertIntoWidgetQr(widgetQr);
		} else {
			mOrma.updateWidgetQr().widgetIdEq(mWidgetId).qrItem(qrItem).execute();
		}
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget);
		QrEngine qrEngine = new QrEngine();
		try {
			// Encodes the item's value as a 400 by 400 pixel bitmap; a WriterException sets the
			// result to cancelled, and the code after the catch still runs.
			Bitmap qrCode = qrEngine.convertQrCode(qrItem.getValue(), 400, 400);
			views.setBitmap(R.id.qrCode, "setImageBitmap", qrCode);
			views.setViewVisibility(R.id.loading, View.GONE);
			views.setViewVisibility(R.id.empty, View.GONE);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
			appWidgetManager.updateAppWidget(mWidgetId, views);
			setResult(Activity.RESULT_OK);
		} catch (WriterException e) {
			setResult(Activity.RESULT_CANCELED);
		}
		// The request code is the widget id, so each widget gets its own PendingIntent instead of
		// sharing one whose extras would be reused; tapping the QR image reopens this activity for
		// that widget.
		views.setOnClickPendingIntent(R.id.qrCode, PendingIntent.getActivity(this, mWidgetId,
				Companion.createIntent(this, mWidgetId), 0));
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		// This second update also carries the click intent and runs whether or not encoding
		// succeeded.
		appWidgetManager.updateAppWidget(mWidgetId, views);
		finish();
	}

	public final void onClickAdd(View v) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "v");
		addItem();
	}

	private void addItem() {
		startActivity(MobileActivity.Companion.createIntent(this));
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		public final Intent createIntent(Context context, int widgetId) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
			Intent intent = new Intent(context, WidgetPreferencesActivity.class);
			// NEW_TASK allows the intent to start the activity from outside an activity, and
			// CLEAR_TOP removes activities above an existing instance in its task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			return intent;
		}
	}

	/**
	 * Bridges the adapter's one-argument click callback to selectedQrItem; the Object overload
	 * casts to QrItem and returns Unit.
	 */
	final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		ItemClickHandler() {
			super(1);
		}

		public void invoke(QrItem qrItem) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(qrItem, "qrItem");
			selectedQrItem(qrItem);
		}

		@Override
		public Object invoke(Object p1) {
			invoke((QrItem) p1);
			return Unit.INSTANCE;
		}
	}
}
