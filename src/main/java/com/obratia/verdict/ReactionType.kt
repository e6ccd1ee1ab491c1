/*
 * The three kinds of item a reaction can be attached to.
 */
package com.obratia.verdict

/**
 * The ordinal is the reaction type sent to the server: 0 event, 1 post, 2 comment.
 */
enum class ReactionType {
    EVENT,
    POST,
    COMMENT
}
