/*
 * Stands in for foundation's legacy text-input service adapter under its shortened name (the owner
 * whose localToScreen the input request is given). Plain: internal to the library.
 */
package r0

interface n_2
