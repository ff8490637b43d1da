/*
 * Connects UserAuthTaxInfoFragment to its inflated layout by assigning each view found by ID to a
 * fragment field. Three views are routed to the fragment's click methods: add tax resident
 * country, next step, and the contract row. One color and one string are also copied from
 * resources. The constructor does all the binding at once, and unbind reverses the view part by
 * nulling fields and detaching the three listeners. unbind may be called once per instance; the
 * fragment's view fields are usable only between the two calls.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.widget.LocationChooseItem;

/**
 * Generic so that subclasses of the fragment can share this binding; target stays set until
 * unbind, and null means the binding is already released.
 */
public class UserAuthTaxInfoFragment_ViewBinding<T extends UserAuthTaxInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the add-country button that received a listener, so unbind can detach it; the next two
   * fields hold the next_step and contract_layout views, the same IDs the personal info binding
   * uses.
   */
  private View view839516437;

  private View view839516368;

  private View view839516365;

  /**
   * Must run on the UI thread with a source tree that contains every requested ID. Butter Knife's
   * findRequired and castView calls throw IllegalStateException, quoting the field or method text,
   * when a view is missing or has a different class, so layout edits must keep these IDs and
   * types.
   */
  @UiThread
  public UserAuthTaxInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.taxInfoExplainText1 = Utils.findRequiredViewAsType(source, R.id.tax_info_explain_text_1, "field 'taxInfoExplainText1'", MiratiaTextView.class);
    target.taxInfoExplainText2 = Utils.findRequiredViewAsType(source, R.id.tax_info_explain_text_2, "field 'taxInfoExplainText2'", MiratiaTextView.class);
    target.completeDeclaration = Utils.findRequiredViewAsType(source, R.id.complete_declaration, "field 'completeDeclaration'", MiratiaTextView.class);
    target.familyNameInput = Utils.findRequiredViewAsType(source, R.id.family_name_input, "field 'familyNameInput'", FixLabelEditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", FixLabelEditText.class);
    target.tvAddressLable = Utils.findRequiredViewAsType(source, R.id.tvAddressLable, "field 'tvAddressLable'", MiratiaTextView.class);
    target.tvForeignAddressCantInput = Utils.findRequiredViewAsType(source, R.id.tvForeignAddressCantInput, "field 'tvForeignAddressCantInput'", MiratiaTextView.class);
    target.tvForeignAddressCanNull = Utils.findRequiredViewAsType(source, R.id.tvForeignAddressCanNull, "field 'tvForeignAddressCanNull'", MiratiaTextView.class);
    target.tvNowAddressMustInput = Utils.findRequiredViewAsType(source, R.id.tvNowAddressMustInput, "field 'tvNowAddressMustInput'", MiratiaTextView.class);
    target.tvBirthAddressMustInput = Utils.findRequiredViewAsType(source, R.id.tvBirthAddressMustInput, "field 'tvBirthAddressMustInput'", MiratiaTextView.class);
    target.tvChooseAddressChinaLable = Utils.findRequiredViewAsType(source, R.id.tvChooseAddressChinaLable, "field 'tvChooseAddressChinaLable'", MiratiaTextView.class);
    target.tvChooseAddressEnglishLable = Utils.findRequiredViewAsType(source, R.id.tvChooseAddressEnglishLable, "field 'tvChooseAddressEnglishLable'", MiratiaTextView.class);
    target.currentCountryChinese = Utils.findRequiredViewAsType(source, R.id.current_country_chinese, "field 'currentCountryChinese'", LocationChooseItem.class);
    target.currentCityChinese = Utils.findRequiredViewAsType(source, R.id.current_city_chinese, "field 'currentCityChinese'", LocationChooseItem.class);
    target.detailedAddressChineseInput = Utils.findRequiredViewAsType(source, R.id.detailed_address_chinese_input, "field 'detailedAddressChineseInput'", FixLabelEditText.class);
    target.currentCountryEnglish = Utils.findRequiredViewAsType(source, R.id.current_country_english, "field 'currentCountryEnglish'", LocationChooseItem.class);
    target.currentCityEnglish = Utils.findRequiredViewAsType(source, R.id.current_city_english, "field 'currentCityEnglish'", LocationChooseItem.class);
    target.detailedAddressEnglishInput = Utils.findRequiredViewAsType(source, R.id.detailed_address_english_input, "field 'detailedAddressEnglishInput'", FixLabelEditText.class);
    target.tvChooseBirthAddressChinaLable = Utils.findRequiredViewAsType(source, R.id.tvChooseBirthAddressChinaLable, "field 'tvChooseBirthAddressChinaLable'", MiratiaTextView.class);
    target.birthCountryChinese = Utils.findRequiredViewAsType(source, R.id.birth_country_chinese, "field 'birthCountryChinese'", LocationChooseItem.class);
    target.birthCityChinese = Utils.findRequiredViewAsType(source, R.id.birth_city_chinese, "field 'birthCityChinese'", LocationChooseItem.class);
    target.detailedBirthplaceChineseInput = Utils.findRequiredViewAsType(source, R.id.detailed_birthplace_chinese_input, "field 'detailedBirthplaceChineseInput'", FixLabelEditText.class);
    target.tvChooseBirthAddressEnglishLable = Utils.findRequiredViewAsType(source, R.id.tvChooseBirthAddressEnglishLable, "field 'tvChooseBirthAddressEnglishLable'", MiratiaTextView.class);
    target.birthCountryEnglish = Utils.findRequiredViewAsType(source, R.id.birth_country_english, "field 'birthCountryEnglish'", LocationChooseItem.class);
    target.birthCityEnglish = Utils.findRequiredViewAsType(source, R.id.birth_city_english, "field 'birthCityEnglish'", LocationChooseItem.class);
    target.detailedBirthplaceEnglishInput = Utils.findRequiredViewAsType(source, R.id.detailed_birthplace_english_input, "field 'detailedBirthplaceEnglishInput'", FixLabelEditText.class);
    // The container is typed as LinearLayout; if the layout changes it to another class, castView
    // fails here at bind time.
    target.taxResidentCountryContainer = Utils.findRequiredViewAsType(source, R.id.tax_resident_country_container, "field 'taxResidentCountryContainer'", LinearLayout.class);
    // Fetched untyped first because the one view is both stored in the field and given the click
    // handler; the error text names both so a missing ID points at the two of them.
    view = Utils.findRequiredView(source, R.id.btn_add_tax_resident_country, "field 'btnAddTaxResidentCountry' and method 'onAddTaxResidentCountryClicked'");
    target.btnAddTaxResidentCountry = Utils.castView(view, R.id.btn_add_tax_resident_country, "field 'btnAddTaxResidentCountry'", RelativeLayout.class);
    view839516437 = view;
    // Rapid repeat clicks are dropped by DebouncingOnClickListener, and the handler calls through
    // the captured final target, so the button keeps the fragment reachable until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onAddTaxResidentCountryClicked();
      }
    });
    // contractCheck is bound only as a field with no listener; taps on the contract row are
    // handled through contract_layout further down.
    target.contractCheck = Utils.findRequiredViewAsType(source, R.id.contract_check, "field 'contractCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaTextView.class);
    view839516368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    // The four dividers are stored as plain Views, so their layout class may change without
    // breaking the binding.
    target.currentCityChineseDivider = Utils.findRequiredView(source, R.id.current_city_chinese_divider, "field 'currentCityChineseDivider'");
    target.currentCityEnglishDivider = Utils.findRequiredView(source, R.id.current_city_english_divider, "field 'currentCityEnglishDivider'");
    target.birthCityChineseDivider = Utils.findRequiredView(source, R.id.birth_city_chinese_divider, "field 'birthCityChineseDivider'");
    target.birthCityEnglishDivider = Utils.findRequiredView(source, R.id.birth_city_english_divider, "field 'birthCityEnglishDivider'");
    target.tvBirthAddressLable = Utils.findRequiredViewAsType(source, R.id.tvBirthAddressLable, "field 'tvBirthAddressLable'", MiratiaTextView.class);
    target.tvTaxCountryLable = Utils.findRequiredViewAsType(source, R.id.tvTaxCountryLable, "field 'tvTaxCountryLable'", MiratiaTextView.class);
    // contract_layout gets a click handler but no fragment field; only the stored reference in
    // view839516365 lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.contract_layout, "method 'onContractClicked'");
    view839516365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContractClicked();
      }
    });

    // The color is resolved with the context's theme, and the string uses the context's resources;
    // neither value is reset by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.yourNameIs = res.getString(R.string.your_name_is);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view field set in the constructor is nulled here; a field added to the constructor but
    // not to this list would keep its view alive after unbind.
    target.taxInfoExplainText1 = null;
    target.taxInfoExplainText2 = null;
    target.completeDeclaration = null;
    target.familyNameInput = null;
    target.nameInput = null;
    target.tvAddressLable = null;
    target.tvForeignAddressCantInput = null;
    target.tvForeignAddressCanNull = null;
    target.tvNowAddressMustInput = null;
    target.tvBirthAddressMustInput = null;
    target.tvChooseAddressChinaLable = null;
    target.tvChooseAddressEnglishLable = null;
    target.currentCountryChinese = null;
    target.currentCityChinese = null;
    target.detailedAddressChineseInput = null;
    target.currentCountryEnglish = null;
    target.currentCityEnglish = null;
    target.detailedAddressEnglishInput = null;
    target.tvChooseBirthAddressChinaLable = null;
    target.birthCountryChinese = null;
    target.birthCityChinese = null;
    target.detailedBirthplaceChineseInput = null;
    target.tvChooseBirthAddressEnglishLable = null;
    target.birthCountryEnglish = null;
    target.birthCityEnglish = null;
    target.detailedBirthplaceEnglishInput = null;
    target.taxResidentCountryContainer = null;
    target.btnAddTaxResidentCountry = null;
    target.contractCheck = null;
    target.nextStep = null;
    target.currentCityChineseDivider = null;
    target.currentCityEnglishDivider = null;
    target.birthCityChineseDivider = null;
    target.birthCityEnglishDivider = null;
    target.tvBirthAddressLable = null;
    target.tvTaxCountryLable = null;

    // Removing the listeners breaks the link from each view to the fragment through the captured
    // target; these fields are non-null whenever target is, because the constructor sets all
    // three.
    view839516437.setOnClickListener(null);
    view839516437 = null;
    view839516368.setOnClickListener(null);
    view839516368 = null;
    view839516365.setOnClickListener(null);
    view839516365 = null;

    // Nulled last, after all other cleanup, so the guard at the top of unbind rejects any later
    // call.
    this.target = null;
  }
}
