// Stand-in for Firebase Sessions' transport lambdas (event transformer, schedule callback).
package app.sessions;

public class SessionCallbacks {
    public SessionCallbacks(Object owner) {
    }

    public SessionCallbacks(int kind) {
    }
}
