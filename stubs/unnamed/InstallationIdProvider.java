/*
 * Stand-in for the app-installation id service: one random id for the life of the process,
 * handed out as a completed Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class InstallationIdProvider {
    public static final InstallationIdProvider instance = new InstallationIdProvider();
    public final String id = UUID.randomUUID().toString();

    public static InstallationIdProvider getInstance() {
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
