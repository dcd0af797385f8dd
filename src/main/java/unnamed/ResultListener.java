/*
 * Callback interface; implementers receive two values through onResult.
 */
package unnamed;

public interface ResultListener {

    public void onResult(du0 transferContent, i31 status);
}
