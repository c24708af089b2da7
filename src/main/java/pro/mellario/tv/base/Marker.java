/*
 * Declares no methods, so implementing it gives a type but no behaviour.
 */
package pro.mellario.tv.base;

public interface Marker {
}
