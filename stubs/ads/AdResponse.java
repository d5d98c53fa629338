// Stand-in for the Vungle SDK's ad response.
package ads;

public class AdResponse {
}
