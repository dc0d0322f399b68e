package rbo.ahkam1.ir;

/** A module that aval names only as a field type; nothing in the project starts or calls it. */
public class matn_search {
}
