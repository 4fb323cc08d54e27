/*
 * Empty Android ViewModel with no state or behavior of its own.
 */
package app.json.viewmodel;

import androidx.lifecycle.ViewModel;

public class JsonViewModel extends ViewModel {

}
