/*
 * Continuation that resumes VpnService.sendCommand after that method suspends. invokeSuspend saves
 * the resumed value in result and sets the sign bit of label. It then calls sendCommand again with
 * a null command, passing this object back in.
 */
package app.vpn.service;

import com.github.shadowsocks.bg.VpnService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VpnServiceContinuation extends ContinuationImpl {
    public final VpnService service;
    public Object result;
    public int label;
    public String message;

    public VpnServiceContinuation(VpnService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.sendCommand(null, this);
    }
}
