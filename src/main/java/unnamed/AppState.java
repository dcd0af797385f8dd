package unnamed;

import org.json.JSONArray;

/**
 * State of the signed-in screens: the operator list loaded from the portal.
 */
public class AppState {
    public JSONArray operators = new JSONArray();
}
