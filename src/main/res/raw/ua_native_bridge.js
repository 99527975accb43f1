// Native bridge injected into the app's web views: UAirship.runAction and UAirship.close send
// uairship:// commands that the app's web view client handles.
(function () {
  if (window.UAirship) return;
  var callbacks = {}, nextId = 0;
  function send(url) {
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    frame.src = url;
    document.body.appendChild(frame);
    frame.parentNode.removeChild(frame);
  }
  window.UAirship = {
    runAction: function (name, value, callback) {
      var id = 'cb' + (nextId++);
      callbacks[id] = callback;
      send('uairship://run-action-cb/' + encodeURIComponent(name) + '/' +
        encodeURIComponent(JSON.stringify(value)) + '/' + id);
    },
    finishAction: function (error, result, id) {
      var cb = callbacks[id];
      delete callbacks[id];
      if (cb) cb(error, result);
    },
    close: function () { send('uairship://close'); }
  };
  document.dispatchEvent(new Event('ualibraryready'));
})();
