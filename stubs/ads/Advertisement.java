// Stand-in for the Vungle SDK's ad payload.
package ads;

public class Advertisement {
}
