package app.json.viewmodel;

import h.p.y;

/**
 * Declares no members; all behaviour comes from its superclass.
 */
public class JsonViewModel extends y {

}
