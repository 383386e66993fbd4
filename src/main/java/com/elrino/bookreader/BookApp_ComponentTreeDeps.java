/*
 * Declares an empty package-private class with no fields, constructors or methods of its own.
 */
package com.elrino.bookreader;

class BookApp_ComponentTreeDeps {

}
