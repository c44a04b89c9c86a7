/*
 * Binds the invoices PDF layout, which is a single WebView at its root. That same WebView is
 * returned by getRoot and held in invoicesWebviewPdf. inflate creates the view and hands it to
 * bind, which checks it for null and casts it.
 */
package nl.melbelia.mijnsimyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.melbelia.mijnsimyo.R;

public final class InvoicesPdfBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView invoicesWebviewPdf;

  private InvoicesPdfBinding(@NonNull WebView rootView, @NonNull WebView invoicesWebviewPdf) {
    this.rootView = rootView;
    this.invoicesWebviewPdf = invoicesWebviewPdf;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoices_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesPdfBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a WebView. There are no
    // children to look up.
    WebView invoicesWebviewPdf = (WebView) rootView;

    return new InvoicesPdfBinding((WebView) rootView, invoicesWebviewPdf);
  }
}
