/*
 * Computes one of twelve values on each invoke, chosen by the selector set at construction. The
 * values are the app's package info, a storage context, the analytics instance, a per-user
 * encryption flag, a reflective handle to a process pid field, a subnet list read from a raw
 * resource, a TCP Fast Open support flag, a set of accepted signing signatures, a cleared
 * SharedCache, the calling user's hash, whether the arc0 network interface exists, and a
 * reflective handle to InetAddress.parseNumericAddress. invoke stores no result, so every call
 * does its work again. Any Throwable raised along the way, checked ones included, leaves unchanged
 * through rethrow.
 */
package app.ads2;

import android.app.admin.DevicePolicyManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;
import android.util.Base64;

import com.ace.freevpn.R;
import com.github.shadowsocks.MyApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.content.ContextCompat;

import app.vpn.service.CidrParseFunction;

import net.Subnet;
import net.SubnetCompanion;

import support.SharedCache;

import utils.DeviceStorageContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
	/**
	 * Values 0 to 10 select a case; any other value falls to the default branch.
	 */
	public final int selector;

	public LazyValueSupplier(int selector) {
		this.selector = selector;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		try {
			switch (this.selector) {
				case 0:
					String name = AppHelper.getApp().getPackageName();
					Intrinsics.checkNotNullExpressionValue(name, "getPackageName(...)");
					return AppHelper.getPackageInfo(name);
				case 1:
					// Below API 24 the plain application is returned; from 24 on it is wrapped in
					// DeviceStorageContext.
					if (Build.VERSION.SDK_INT < 24) {
						return AppHelper.getApp();
					}
					return new DeviceStorageContext(AppHelper.getApp());
				case 2:
					FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppHelper.getApplication());
					Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
					return instance;
				case 3:
					boolean supported = false;
					// The result is true only on API 24 or later, with a DevicePolicyManager
					// present and storage encryption at ENCRYPTION_STATUS_ACTIVE_PER_USER; any
					// other status or a missing service gives false.
					if (Build.VERSION.SDK_INT >= 24) {
						MyApp myApp = AppHelper.getApp();
						Class<DevicePolicyManager> expectClass = DevicePolicyManager.class;
						Object systemService = ContextCompat.getSystemService(myApp, expectClass);
						DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService;
						supported = false;
						if (devicePolicyManager != null) {
							int encryptionStatus = devicePolicyManager.getStorageEncryptionStatus();
							if (encryptionStatus == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER) {
								supported = true;
							} else {
								supported = false;
							}
						}
					}
					return supported;
				case 4:
					String className = "java.lang.ProcessManager$ProcessImpl";
					// Class.forName and getDeclaredField throw when the class or field is absent
					// on the device, and those checked exceptions reach the caller through
					// rethrow. setAccessible lets the returned Field be read even if it is not
					// public.
					Class<?> processClass = Class.forName(className);
					Field pidField = processClass.getDeclaredField("pid");
					pidField.setAccessible(true);
					return pidField;
				case 5:
					// Parses each line of the raw china_ip_list resource with Subnet.fromString,
					// drops the lines that do not parse (null) and collects what is left.
					InputStream entryStream = AppHelper.getApp().getResources().openRawResource(R.raw.china_ip_list);
					Intrinsics.checkNotNullExpressionValue(entryStream, "openRawResource(...)");
					Charset charset = Charsets.UTF_8;
					Reader reader = new InputStreamReader(entryStream, charset);
					int bufSize = 8192;
					BufferedReader bufferedReader = new BufferedReader(reader, bufSize);
					Sequence seqReader = TextStreamsKt.lineSequence(bufferedReader);
					// constrainOnce makes a second pass over the lines throw, since the reader can
					// be consumed only once.
					Sequence linesSeq = SequencesKt.constrainOnce(seqReader);
					CidrParseFunction cidrParseFunction = new CidrParseFunction(1, Subnet.Companion, SubnetCompanion.class, "fromString", "fromString(Ljava/lang/String;)Lcom/github/shadowsocks/net/Subnet;", 0, 0);
					Sequence mappedSeq = SequencesKt.map(linesSeq, cidrParseFunction);
					Sequence filteredSeq = SequencesKt.filterNotNull(mappedSeq);
					// The lazy sequences read nothing until toList, which pulls every line before
					// the reader is closed on the next line.
					Object subnets = SequencesKt.toList(filteredSeq);
					bufferedReader.close();
					return subnets;
				case 6:
					String fileName = "/proc/sys/net/ipv4/tcp_fastopen";
					File fastopenFile = new File(fileName);
					boolean canRead = fastopenFile.canRead();
					// A readable tcp_fastopen file returns true at once; its contents are not
					// read.
					if (!canRead) {
						// Fall back to the kernel version: TCP Fast Open needs 3.7.1 or newer
						String versionRegexPattern = "^(\\d+)\\.(\\d+)\\.(\\d+)";
						Pattern versionPattern = Pattern.compile(versionRegexPattern);
						Intrinsics.checkNotNullExpressionValue(versionPattern, "compile(...)");
						String property = System.getProperty("os.version");
						// A missing os.version becomes the empty string, which cannot match, so
						// the result is false.
						String s = property == null ? "" : property;
						Matcher matcher = versionPattern.matcher(s);
						Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
						MatchResult match = new Regex(versionPattern).find(s, 0);
						boolean result = false;
						if (match != null) {
							int major = Integer.parseInt(match.getGroupValues().get(1));
							// Worked cases: 4.14.0 has major 4 and gives true; 3.7.0 has major 3,
							// minor 7 and patch 0, which is below 1, so it gives false; 3.10.2 has
							// minor 10 and gives true; 2.6.32 has major 2 and gives false. A digit
							// group too long for an int throws NumberFormatException.
							if (Integer.MIN_VALUE > major || major >= 3) {
								if (major == 3) {
									int minor = Integer.parseInt(match.getGroupValues().get(2));
									if ((Integer.MIN_VALUE > minor || minor >= 7) && (minor != 7
											|| Integer.parseInt(match.getGroupValues().get(3)) >= 1)) {
										result = true;
									}
								} else {
									result = true;
								}
							}
						}
						return result;
					} else {
						return true;
					}
				case 7:
					Object value = AppHelper.packageInfoLazy.getValue();
					PackageInfo packageInfo = (PackageInfo) value;
					Intrinsics.checkNotNullParameter(packageInfo, "<this>");
					// API 28 and later read the APK content signers from signingInfo, and older
					// releases use the signatures field. A null array fails checkNotNull.
					Signature[] sigs = Build.VERSION.SDK_INT >= 28 ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signatures;
					Intrinsics.checkNotNull(sigs);
					Set<Signature> currentAppSigSet = ArraysKt.toSet(sigs);
					String validSigBase64 = "\n                    |MIIDWzCCAkOgAwIBAgIEUzfv8DANBgkqhkiG9w0BAQsFADBdMQswCQYDVQQGEwJD\n                    |TjEOMAwGA1UECBMFTXlnb2QxDjAMBgNVBAcTBU15Z29kMQ4wDAYDVQQKEwVNeWdv\n                    |ZDEOMAwGA1UECxMFTXlnb2QxDjAMBgNVBAMTBU15Z29kMCAXDTE0MDUwMjA5MjQx\n                    |OVoYDzMwMTMwOTAyMDkyNDE5WjBdMQswCQYDVQQGEwJDTjEOMAwGA1UECBMFTXln\n                    |b2QxDjAMBgNVBAcTBU15Z29kMQ4wDAYDVQQKEwVNeWdvZDEOMAwGA1UECxMFTXln\n                    |b2QxDjAMBgNVBAMTBU15Z29kMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC\n                    |AQEAjm5ikHoP3w6zavvZU5bRo6Birz41JL/nZidpdww21q/G9APA+IiJMUeeocy0\n                    |L7/QY8MQZABVwNq79LXYWJBcmmFXM9xBPgDqQP4uh9JsvazCI9bvDiMn92mz9HiS\n                    |Sg9V4KGg0AcY0r230KIFo7hz+2QBp1gwAAE97myBfA3pi3IzJM2kWsh4LWkKQMfL\n                    |M6KDhpb4mdDQnHlgi4JWe3SYbLtpB6whnTqjHaOzvyiLspx1tmrb0KVxssry9KoX\n                    |YQzl56scfE/QJX0jJ5qYmNAYRCb4PibMuNSGB2NObDabSOMAdT4JLueOcHZ/x9tw\n                    |agGQ9UdymVZYzf8uqc+29ppKdQIDAQABoyEwHzAdBgNVHQ4EFgQUBK4uJ0cqmnho\n                    |6I72VmOVQMvVCXowDQYJKoZIhvcNAQELBQADggEBABZQ3yNESQdgNJg+NRIcpF9l\n                    |YSKZvrBZ51gyrC7/2ZKMpRIyXruUOIrjuTR5eaONs1E4HI/uA3xG1eeW2pjPxDnO\n                    |zgM4t7EPH6QbzibihoHw1MAB/mzECzY8r11PBhDQlst0a2hp+zUNR8CLbpmPPqTY\n                    |RSo6EooQ7+NBejOXysqIF1q0BJs8Y5s/CaTOmgbL7uPCkzArB6SS/hzXgDk5gw6v\n                    |wkGeOtzcj1DlbUTvt1s5GlnwBTGUmkbLx+YUje+n+IBgMbohLUDYBtUHylRVgMsc\n                    |1WS67kDqeJiiQZvrxvyW6CZZ/MIGI+uAkkj3DqJpaZirkwPgvpcOIrjZy0uFvQM=\n                  ";
					// The decoded certificate bytes become a Signature, which is added after the
					// app's own signers.
					byte[] decodeResult = Base64.decode(validSigBase64, Base64.DEFAULT);
					Signature sig1 = new Signature(decodeResult);
					// mapCapacity(size + 1) sizes the set for one more entry than it is given, so
					// the add that follows needs no rehash; for example, one current signer sizes
					// it for two. A LinkedHashSet keeps insertion order and drops an embedded
					// signature equal to one already held.
					Set<Signature> signedSigSet = new LinkedHashSet<>(MapsKt.mapCapacity(currentAppSigSet.size() + 1));
					signedSigSet.addAll(currentAppSigSet);
					signedSigSet.add(sig1);
					String validSigBase64_2 = "\n                    |MIICQzCCAaygAwIBAgIETV9OhjANBgkqhkiG9w0BAQUFADBmMQswCQYDVQQGEwJjbjERMA8GA1UE\n                    |CBMIU2hhbmdoYWkxDzANBgNVBAcTBlB1ZG9uZzEUMBIGA1UEChMLRnVkYW4gVW5pdi4xDDAKBgNV\n                    |BAsTA1BQSTEPMA0GA1UEAxMGTWF4IEx2MB4XDTExMDIxOTA1MDA1NFoXDTM2MDIxMzA1MDA1NFow\n                    |ZjELMAkGA1UEBhMCY24xETAPBgNVBAgTCFNoYW5naGFpMQ8wDQYDVQQHEwZQdWRvbmcxFDASBgNV\n                    |BAoTC0Z1ZGFuIFVuaXYuMQwwCgYDVQQLEwNQUEkxDzANBgNVBAMTBk1heCBMdjCBnzANBgkqhkiG\n                    |9w0BAQEFAAOBjQAwgYkCgYEAq6lA8LqdeEI+es9SDX85aIcx8LoL3cc//iRRi+2mFIWvzvZ+bLKr\n                    |4Wd0rhu/iU7OeMm2GvySFyw/GdMh1bqh5nNPLiRxAlZxpaZxLOdRcxuvh5Nc5yzjM+QBv8ECmuvu\n                    |AOvvT3UDmA0AMQjZqSCmxWIxc/cClZ/0DubreBo2st0CAwEAATANBgkqhkiG9w0BAQUFAAOBgQAQ\n                    |Iqonxpwk2ay+Dm5RhFfZyG9SatM/JNFx2OdErU16WzuK1ItotXGVJaxCZv3u/tTwM5aaMACGED5n\n                    |AvHaDGCWynY74oDAopM4liF/yLe1wmZDu6Zo/7fXrH+T03LBgj2fcIkUfN1AA4dvnBo8XWAm9VrI\n                    |1iNuLIssdhDz3IL9Yg==\n                  ";
					byte[] decodeResult2 = Base64.decode(validSigBase64_2, Base64.DEFAULT);
					Signature sig2 = new Signature(decodeResult2);
					Set<Signature> signedSigSet2 = new LinkedHashSet<Signature>(MapsKt.mapCapacity(signedSigSet.size() + 1));
					signedSigSet2.addAll(signedSigSet);
					signedSigSet2.add(sig2);
					return signedSigSet2;

				case 8:
					// Both fields are cleared under SharedCache.lock, so code that holds the same
					// lock never sees a key without its value.
					synchronized (SharedCache.lock) {
						SharedCache.cachedValue = null;
						SharedCache.cachedKey = null;
					}
					return Unit.INSTANCE;
				case 9:
					// Returns the hash code of the calling UserHandle, boxed as an Integer.
					return Binder.getCallingUserHandle().hashCode();
				case 10:
					// Retries with a doubling delay while the interface lookup fails
					int retryCount = 5;
					int loopStart = 0;
					int retryDelay = 100;
					// Only a SocketException causes a retry. The delay is 100 shifted left by i +
					// 1, giving 200, 400, 800, 1600 and then 3200 ms, so five failures block the
					// calling thread for 6200 ms before false is returned.
					for (int i = loopStart; i < retryCount; i++) {
						String iface = "arc0";
						try {
							iface = "arc0";
							NetworkInterface networkInterface = NetworkInterface.getByName(iface);
							boolean exists = false;
							if (networkInterface != null) {
								exists = true;
							}
							// A null from getByName means no interface has that name, which gives
							// false without retrying.
							return exists;
						} catch (SocketException e) {
							long delay = (long) retryDelay << (i + 1);
							Thread.sleep(delay);
						}
					}
					return false;
				default:
					Class<?> inetCls = InetAddress.class;
					String methodName = "parseNumericAddress";
					Class<?> paramTypes = String.class;
					// getDeclaredMethod throws NoSuchMethodException where parseNumericAddress is
					// absent, and setAccessible allows the returned Method to be called even if it
					// is hidden.
					Method method = inetCls.getDeclaredMethod(methodName, paramTypes);
					method.setAccessible(true);
					return method;
			}
		} catch (Throwable thrown) {
			// Function0.invoke declares no checked exceptions, so this catch-all hands every
			// Throwable to rethrow, which throws it unchanged.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the original throwable is thrown as is and the
		// method never returns; its RuntimeException return type lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
