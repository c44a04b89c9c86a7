/**
 * Compile-time database name constant, usable in annotations and constant expressions.
 */
const val DATABASE_NAME = "accounts-db"
