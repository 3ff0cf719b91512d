// Stand-in for the outside sign-in SDK, which is not served here: it signs nobody in by itself.
package org.n.account.parts.api;

public interface AccountPartApi {
}
