/*
 * A JSON view model that holds a single authority repository, created along with each instance.
 */
package app.model2;

import app.json.viewmodel.JsonViewModel;
import app.repository.AuthorityRepositoryImpl;

public final class AuthorityViewModel extends JsonViewModel {
	public final AuthorityRepositoryImpl repository = new AuthorityRepositoryImpl();
}
