package app.ads2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.datastore.preferences.protobuf.j1_2;

import com.gy.ht.ui.Ho;

import d.k_2;

import gc.l_2;

import hc.s_2;
import hc.t_2;

import ub.w_2;

/**
 * The selector chooses the behaviour and decides how captured and the argument are cast. A
 * mismatched type throws ClassCastException.
 */
public final class DispatchFunction implements l_2 {
	public final int selector;
	public final Object captured;

	public DispatchFunction(Object captured, int selector) {
		this.selector = selector;
		this.captured = captured;
	}

	@Override // gc.l_2
	public final Object invoke(Object obj) {
		Object result;
		switch (this.selector) {
			case 0:
				hc.d_2 kClass = (hc.d_2) this.captured;
				Context context = (Context) obj;
				hc.h.f(context, "it");
				Class<?> classPath = e6.b_2.z(kClass);
				// 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, 67108864 is PendingIntent.FLAG_IMMUTABLE
				Intent intent = new Intent(context, classPath).setFlags(131072);
				result = PendingIntent.getActivity(context, 0, intent, 67108864);
				break;
			case 1:
				Ho activity = (Ho) this.captured;
				e6.a_2 updateInfo = (e6.a_2) obj;
				int i = Ho.INITIAL_INDEX;
				// A finishing or destroyed activity cannot host the update flow, so nothing is
				// launched.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					int status = updateInfo.a;
					PendingIntent pendingIntent = updateInfo.b;
					// Only status 2 continues. Every other status returns w_2.a without acting.
					if (status != 2) {
						result = w_2.a;
						break;
					} else {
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
						if (pendingIntent == null) {
							pendingIntent = null;
						}
						if (pendingIntent != null && activity.appUpdateManager != null) {
							d.h resultLauncher = activity.activityResultLauncher;
							if (resultLauncher == null) {
								hc.h.l("activityResultLauncher");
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
							if (pendingIntent == null) {
								pendingIntent = null;
							}
							// Setting c before launching means a given update info launches the
							// flow at most once.
							if (pendingIntent != null && !updateInfo.c) {
								updateInfo.c = true;
								if (pendingIntent == null) {
									pendingIntent = null;
								}
								IntentSender intentSender = pendingIntent.getIntentSender();
								hc.h.f(intentSender, "intentSender");
								resultLauncher.a(new k_2(intentSender, null, 0, 0));
							}
						}
					}
				}
				result = w_2.a;
				break;
			case 2:
				t_2 typeArgumentHolder = (t_2) this.captured;
				mc.f_2 typeProjection = (mc.f_2) obj;
				hc.h.f(typeProjection, "it");
				typeArgumentHolder.getClass();
				mc.g_2 variance = typeProjection.a;
				Object projectionType = typeProjection.b;
				// A null variance renders as the star projection "*". Mapped value 1 adds no
				// prefix, 2 gives "in X" and 3 gives "out X". Any other value throws.
				if (variance == null) {
					result = "*";
				} else {
					t_2 typeReference = null;
					if (projectionType instanceof t_2) {
						typeReference = (t_2) projectionType;
					}
					// A t_2 argument renders through a(true). Anything else, or a null result,
					// falls back to String.valueOf.
					String projectionStr = typeReference != null ? typeReference.a(true) : null;
					if (projectionStr == null) {
						projectionStr = String.valueOf(projectionType);
					}
					int mapped = s_2.$SwitchMap$mc$g_2[variance.ordinal()];
					if (mapped == 1) {
						result = projectionStr;
					} else if (mapped == 2) {
						result = "in ".concat(projectionStr);
					} else if (mapped == 3) {
						result = "out ".concat(projectionStr);
					} else {
						throw new j1_2(0);
					}
				}
				break;
			default:
				// The identity check prints a collection that contains itself as "(this
				// Collection)", so toString does not recurse without end.
				result = obj == ((vb.c_2) this.captured) ? "(this Collection)" : String.valueOf(obj);
				break;
		}
		return result;
	}
}
