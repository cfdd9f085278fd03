/*
 * Shows the texts of five raw text resources, one in each of five TextViews of the license layout.
 * onCreate binds the layout, then loadRaw finds each raw resource by name and readStream reads it
 * line by line into one string through ReadStreamLine.
 */
package org.milevik.qrcopier.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import kotlin.io.TextStreamsKt;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.databinding.ActivityLicenseBinding;

/**
 * ライセンスのアクティビティ
 */
public final class LicenseActivity extends AppCompatActivity {
	/**
	 * Holds no state or methods; the marker constructor only delegates to the private one.
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * 読み込みバッファのサイズ
	 */
	private static int READ_SIZE = 6000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_license);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		// Inflates the layout a second time through data binding and sets it as the content view,
		// replacing the one set just above; the binding fields below refer to this inflation.
		ActivityLicenseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_license);
		if (binding != null) {
			binding.setActivity(this);
			// All five loads share one try, so an IOException on one load leaves that TextView and
			// every later one without text, and the exception is only printed.
			try {
				TextView zxing = binding.zxing;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(zxing, "it.zxing");
				zxing.setText(loadRaw(this, "zxing"));
				TextView gson = binding.gson;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(gson, "it.gson");
				gson.setText(loadRaw(this, "gson"));
				TextView orma = binding.orma;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(orma, "it.orma");
				orma.setText(loadRaw(this, "orma"));
				TextView rxandroid = binding.rxandroid;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rxandroid, "it.rxandroid");
				rxandroid.setText(loadRaw(this, "rxandroid"));
				TextView rxJava = binding.rxJava;
				kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rxJava, "it.rxJava");
				rxJava.setText(loadRaw(this, "rxjava"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * res/rawに保存されているテキストファイルを文字列として返す
	 *
	 * @param context コンテキスト
	 * @param name    ファイル名
	 * @return ファイルのテキスト情報
	 */
	private String loadRaw(Context context, String name) throws IOException {
		// getIdentifier returns 0 when no raw resource has this name; openRawResource then throws
		// Resources.NotFoundException, which is not an IOException and so is not caught in
		// onCreate.
		int targetId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		InputStream inputStream = context.getResources().openRawResource(targetId);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inputStream, "context.resources.openRawResource(id)");
		return readStream(inputStream);
	}

	/**
	 * テキストを一行ずつ読み込む
	 *
	 * @param inputStream 読み取りストリーム
	 * @return 読み取った情報
	 */
	public final String readStream(InputStream inputStream) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inputStream, "inputStream");
		// The 6000-byte READ_SIZE sets the buffer of the wrapped stream. forEachLine reads to the
		// end of the stream and closes the reader, dropping the original line terminators, so CR
		// LF input comes back with LF only.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(inputStream, READ_SIZE)));
		StringBuilder stringBuilder = new StringBuilder();
		// ReadStreamLine appends each line it receives followed by a line break.
		TextStreamsKt.forEachLine(reader, new ReadStreamLine(stringBuilder));
		String text = stringBuilder.toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "stringBuilder.toString()");
		return text;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
