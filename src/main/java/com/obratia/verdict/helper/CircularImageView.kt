/*
 * Declares CircularImageView as an empty class with no members.
 */
package com.obratia.verdict.helper

class CircularImageView
