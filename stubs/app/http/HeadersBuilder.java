// Stand-in for OkHttp's Headers.Builder, whose list of names and values is not public.
package app.http;

import java.util.ArrayList;

public class HeadersBuilder {
    public ArrayList<String> namesAndValues = new ArrayList<>();
}
