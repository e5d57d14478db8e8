/*
 * Declares an empty final class with no fields or methods.
 */
package org.cylavo.clean;

public final class MainApplication_ComponentTreeDeps {
}
