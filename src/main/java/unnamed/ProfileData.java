package unnamed;

/**
 * Carries no fields; SettingsClient passes a new instance along with each successful settings
 * answer.
 */
public class ProfileData {
}
