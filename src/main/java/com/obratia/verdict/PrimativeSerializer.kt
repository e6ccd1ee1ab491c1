/*
 * Declares an empty class with no members or behavior.
 */
package com.obratia.verdict

class PrimativeSerializer {
}
