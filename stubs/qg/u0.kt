/*
 * Stands in for kotlin-reflect's TypeSubstitutor (shortened name), made over a substitution.
 * Plain: kotlin-reflect is no dependency of this project, and only ActionCallback kinds 3 and 4 (kotlin-reflect's own lambdas merged into that class, which nothing constructs) name it.
 */
package qg

open class u0(@JvmField val substitution: Any? = null)
