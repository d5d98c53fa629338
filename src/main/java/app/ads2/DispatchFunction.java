/*
 * A single Function1 that runs one of four behaviours, chosen by the selector fixed at
 * construction, with the captured object cast to the type that branch expects. Selector 0 turns a
 * Context into a PendingIntent that opens the captured activity class. Selector 1 reacts to an
 * AppUpdateInfo on behalf of the captured Ho, selector 2 renders a KTypeProjection as text, and
 * any other selector renders one element of the captured collection. Pairing a selector with the
 * wrong captured or argument type fails with ClassCastException.
 */
package app.ads2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;

import com.gy.ht.ui.Ho;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinsupport.TypeReference;

public final class DispatchFunction implements Function1 {
	public final int selector;
	public final Object captured;

	public DispatchFunction(Object captured, int selector) {
		this.selector = selector;
		this.captured = captured;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		Object result;
		switch (this.selector) {
			case 0:
				KClass kClass = (KClass) this.captured;
				Context context = (Context) obj;
				Intrinsics.checkNotNullParameter(context, "it");
				Class<?> classPath = JvmClassMappingKt.getJavaClass(kClass);
				// REORDER_TO_FRONT brings a running instance of the activity forward instead of
				// stacking a new one, and FLAG_IMMUTABLE stops holders of the PendingIntent from
				// altering it.
				Intent intent = new Intent(context, classPath).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				result = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
				break;
			case 1:
				Ho activity = (Ho) this.captured;
				AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
				// A finishing or destroyed activity skips the update check, and the call still
				// returns Unit.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					int status = updateInfo.updateAvailability();
					// Only UPDATE_AVAILABLE continues. Every other status returns Unit without acting.
					if (status != UpdateAvailability.UPDATE_AVAILABLE) {
						result = Unit.INSTANCE;
						break;
					} else {
						// Bit 1 stands for appUpdateType and bit 2 for allowAssetPackDeletion;
						// 0|1|2 gives 3, so the check passes without throwing.
						byte setProperties = (byte) ((byte) (0 | 1) | 2);
						if (setProperties != 3) {
							StringBuilder missing = new StringBuilder();
							if ((setProperties & 1) == 0) {
								missing.append(" appUpdateType");
							}
							if ((setProperties & 2) == 0) {
								missing.append(" allowAssetPackDeletion");
							}
							throw new IllegalStateException("Missing required properties:"
									.concat(missing.toString()));
						}
						// The update type is not visible in the code; IMMEDIATE is assumed.
						if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && activity.appUpdateManager != null) {
							ActivityResultLauncher resultLauncher = activity.activityResultLauncher;
							// An unset launcher throws UninitializedPropertyAccessException, so
							// activityResultLauncher must be assigned before an update result
							// arrives; the throw null after it is never reached.
							if (resultLauncher == null) {
								Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
								throw null;
							}
							byte setProperties2 = (byte) ((byte) (0 | 1) | 2);
							if (setProperties2 != 3) {
								StringBuilder missing2 = new StringBuilder();
								if ((setProperties2 & 1) == 0) {
									missing2.append(" appUpdateType");
								}
								if ((setProperties2 & 2) == 0) {
									missing2.append(" allowAssetPackDeletion");
								}
								throw new IllegalStateException("Missing required properties:"
										.concat(missing2.toString()));
							}
							// The manager marks the info used before launching, so a given update info
							// launches the flow at most once.
							activity.appUpdateManager.startUpdateFlowForResult(updateInfo, resultLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
						}
					}
				}
				result = Unit.INSTANCE;
				break;
			case 2:
				TypeReference typeArgumentHolder = (TypeReference) this.captured;
				KTypeProjection typeProjection = (KTypeProjection) obj;
				Intrinsics.checkNotNullParameter(typeProjection, "it");
				// getClass() dereferences the holder, so a null captured value fails here with
				// NullPointerException.
				typeArgumentHolder.getClass();
				KVariance variance = typeProjection.getVariance();
				Object projectionType = typeProjection.getType();
				// A star projection has a null variance and renders as *.
				if (variance == null) {
					result = "*";
				} else {
					TypeReference typeReference = null;
					if (projectionType instanceof TypeReference) {
						typeReference = (TypeReference) projectionType;
					}
					// A TypeReference argument renders through asString(true). Anything else, or a null
					// result, falls back to String.valueOf.
					String projectionStr = typeReference != null ? typeReference.asString(true) : null;
					if (projectionStr == null) {
						projectionStr = String.valueOf(projectionType);
					}
					// Kotlin's when-mapping of KVariance (INVARIANT, IN, OUT) is ordinal + 1.
					int mapped = variance.ordinal() + 1;
					// Worked case: OUT has ordinal 2, so mapped is 3, and a projected type
					// rendered as X becomes out X; INVARIANT leaves X unchanged.
					if (mapped == 1) {
						result = projectionStr;
					} else if (mapped == 2) {
						result = "in ".concat(projectionStr);
					} else if (mapped == 3) {
						result = "out ".concat(projectionStr);
					} else {
						throw new NoWhenBranchMatchedException();
					}
				}
				break;
			default:
				// The identity comparison lets a collection that holds itself print a marker
				// instead of recursing into its own rendering.
				result = obj == ((AbstractCollection) this.captured) ? "(this Collection)" : String.valueOf(obj);
				break;
		}
		return result;
	}
}
