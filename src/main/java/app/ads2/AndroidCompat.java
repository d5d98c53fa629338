/*
 * Thin static wrappers over Android platform calls for job constraints, notification channel
 * settings, broadcast receiver registration, starting a foreground service and a configuration
 * field, plus two java.time conversions. The methods share no state and need no call order, and
 * each forwards its arguments to a single platform or library call.
 */
package app.ads2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;

import com.github.shadowsocks.bg.Ms;

import app.activity.ActionReceiver;
import app.activity.BaseActivity;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class AndroidCompat {

	/**
	 * With required true the scheduler holds the job while the device reports low storage; false
	 * lifts that constraint.
	 */
	public static void applyStorageNotLow(JobInfo.Builder builder, boolean required) {
		builder.setRequiresStorageNotLow(required);
	}

	public static void turnOnChannelLights(NotificationChannel ch) {
		ch.enableLights(true);
	}

	public static void setBlueChannelLight(NotificationChannel ch) {
		ch.setLightColor(Color.BLUE);
	}

	public static void enableChannelVibration(NotificationChannel ch) {
		ch.enableVibration(true);
	}

	/**
	 * The id is fixed, so every channel made here has the id service-vpn; IMPORTANCE_LOW lets its
	 * notifications show without sound.
	 */
	public static NotificationChannel createVpnChannel(CharSequence charSequence) {
		return new NotificationChannel("service-vpn", charSequence, NotificationManager.IMPORTANCE_LOW);
	}

	/**
	 * ISO_LOCAL_DATE prints only the year, month and day joined by hyphens, so the time of day is
	 * dropped.
	 */
	public static String formatIsoDate(LocalDateTime dateTime) {
		DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;
		return dateTime.format(formatter);
	}

	public static OffsetDateTime toUtcDateTime(Instant instant) {
		ZoneOffset utcOffset = ZoneOffset.UTC;
		return instant.atOffset(utcOffset);
	}

	/**
	 * RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching the receiver; the two
	 * register methods below use the same flag.
	 */
	public static void registerAppReceiver(Application application, AppEventReceiver appEventReceiver, IntentFilter intentFilter) {
		application.registerReceiver(appEventReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void turnOffChannelLights(NotificationChannel ch) {
		ch.enableLights(false);
	}

	public static void applyBatteryNotLow(JobInfo.Builder builder, boolean required) {
		builder.setRequiresBatteryNotLow(required);
	}

	/**
	 * The started service must call startForeground soon after this, or the system stops it.
	 */
	public static void startForegroundCompat(Context context, Intent intent) {
		context.startForegroundService(intent);
	}

	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}

	public static void registerServiceReceiver(Ms serviceContext, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
		serviceContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void registerContextReceiver(BaseActivity baseActivity, ActionReceiver actionReceiver, IntentFilter intentFilter) {
		baseActivity.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void setGrayChannelLight(NotificationChannel ch) {
		ch.setLightColor(Color.DKGRAY);
	}
}
