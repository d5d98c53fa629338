/*
 * Lets shared coroutine code send a service commands, read its ServiceData and connect it within a
 * scope.
 */
package app.vpn.service;

import java.io.IOException;

import core.ServiceData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface ServiceHost {
     Object sendCommand(String command, Continuation continuation);

   ServiceData getData();

   void connect(CoroutineScope scope) throws IOException;
}
